// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.permissions;

public interface Permissible {
    boolean isOp();

    void setOp(boolean value);

    boolean hasPermission(String name);
}
