// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING;

    public enum SlotType {
        CONTAINER, QUICKBAR, ARMOR, CRAFTING, OUTSIDE
    }
}
