/*
 * Pairs a configured item with its inventory slot and display name. Fields are final, but the
 * ItemStack is stored as given, so changes to it are seen by every holder.
 */
package sv.file14.hubpvpsword.sword;

import org.bukkit.inventory.ItemStack;

public class SwordItem {

    private final int slot;
    private final ItemStack item;
    private final String name;

    public SwordItem(int slot, ItemStack item, String name) {
        this.slot = slot;
        this.item = item;
        this.name = name;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return item;
    }

    public String getName() {
        return name;
    }
}
