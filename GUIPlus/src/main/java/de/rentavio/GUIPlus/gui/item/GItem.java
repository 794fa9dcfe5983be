/*
 * Wraps its own copy of an ItemStack together with an editable display name and lore and one
 * Action per ClickType. Edits to the name and lore fields stay there until update writes them into
 * the stack's meta.
 */
package de.rentavio.GUIPlus.gui.item;

import de.rentavio.GUIPlus.constants.ClickType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GItem {
    private final ItemStack itemStack;
    private String displayName;
    private final List<String> lore;
    /**
     * Filled for every ClickType in the constructor and never emptied, so getAction returns an
     * Action for every ClickType.
     */
    private final Map<ClickType, Action> actions = new EnumMap<>(ClickType.class);

    public GItem(ItemStack itemStack) {
        // Cloned so later changes to the caller's stack do not reach this item.
        this.itemStack = itemStack.clone();
        ItemMeta meta = this.itemStack.getItemMeta();
        displayName = meta.hasDisplayName() ? meta.getDisplayName() : null;
        // Lore is copied into a mutable list that ChangeChat edits in place.
        lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
        for (ClickType type : ClickType.values()) {
            actions.put(type, new Action());
        }
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void update() {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayName);
        // An empty lore list clears the lore instead of storing an empty one.
        meta.setLore(lore.isEmpty() ? null : new ArrayList<>(lore));
        itemStack.setItemMeta(meta);
    }

    public Action getAction(ClickType type) {
        return actions.get(type);
    }

    public Action getOnLeftClick() {
        return actions.get(ClickType.LEFT);
    }

    public Action getOnRightClick() {
        return actions.get(ClickType.RIGHT);
    }

    public Action getOnShiftLeftClick() {
        return actions.get(ClickType.SHIFT_LEFT);
    }

    public Action getOnShiftRightClick() {
        return actions.get(ClickType.SHIFT_RIGHT);
    }

    public Action getOnMiddleClick() {
        return actions.get(ClickType.MIDDLE);
    }
}
