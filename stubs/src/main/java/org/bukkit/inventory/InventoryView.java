// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract InventoryType getType();

    public abstract String getTitle();

    public ItemStack getCursor() {
        return getPlayer().getItemOnCursor();
    }

    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0)
            return null;
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    /**
     * Bukkit also remaps armor slots for CRAFTING and CREATIVE views, but this stub does not.
     */
    public int convertSlot(int rawSlot) {
        int slot = rawSlot - getTopInventory().getSize();
        if (slot < 0)
            return rawSlot;
        return slot < 27 ? slot + 9 : slot - 27;
    }
}
