// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
