// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

    boolean isCancelled();

    void cancel();
}
