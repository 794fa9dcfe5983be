// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<CraftTask> tasks = new ArrayList<>();
    private int ids;
    private long currentTick;

    /**
     * Time moves only when tick() is called, and each call advances exactly one tick, rather than
     * following a server clock.
     */
    public void tick() {
        currentTick++;
        for (CraftTask task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.next > currentTick)
                continue;
            if (task.period > 0)
                task.next = currentTick + task.period;
            else
                task.cancelled = true;
            try {
                task.runnable.run();
            } catch (Throwable e) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " threw an exception", e);
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    private CraftTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        // A delay below one becomes one, so runTask and a zero delay run on the next tick(). A
        // period of zero becomes one, and a negative period marks a one-shot task that is
        // cancelled just before it runs, so it is never repeated.
        CraftTask task = new CraftTask(++ids, plugin, runnable, currentTick + Math.max(delay, 1), period == 0 ? 1 : period);
        tasks.add(task);
        return task;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, -1).id;
    }

    @Override
    public void cancelTask(int taskId) {
        for (CraftTask task : tasks)
            if (task.id == taskId)
                task.cancelled = true;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : tasks)
            if (task.plugin == plugin)
                task.cancelled = true;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period);
    }

    private final class CraftTask implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        CraftTask(int id, Plugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelTask(id);
        }
    }
}
