/*
 * Holds one player's item-editor state and builds the 45-slot inventory for its current screen;
 * GUIManager calls createInventory in EDIT_ITEMS mode. status picks the screen: item overview,
 * lore list, an Action's settings, or that Action's item price. action and loreIndex record which
 * Action and which list entry the next chat input applies to. openGUI redraws by reopening the
 * player's registered GUIManager.
 */
package de.rentavio.GUIPlus.gui.changeable;

import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.item.Action;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.gui.item.Price;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;

import static de.rentavio.GUIPlus.gui.GUIManager.icon;

public class ChangeItem {
    public enum Status {
        NONE, CHANGE_LORE, CHANGE_ACTION, CHANGE_ACTION_PRICE
    }

    private final Player player;
    private final GItem item;
    /**
     * Starts on the item overview screen.
     */
    private Status status = Status.NONE;
    /**
     * The Action under edit; it must be set before status becomes CHANGE_ACTION or
     * CHANGE_ACTION_PRICE, because those screens read its price directly.
     */
    private Action action;
    /**
     * A nested chat input; while it is set, GUIManager.closed keeps the manager registered.
     */
    private ChangeChat change;
    private int loreIndex;
    /**
     * When true, the next close of this editor only clears the manager's change instead of being
     * handled as a normal close.
     */
    private boolean ignoreClose;

    public ChangeItem(Player player, GItem item) {
        this.player = player;
        this.item = item;
    }

    public void openGUI() {
        // Needs a registered GUIManager for the player, whose current mode decides what is
        // rebuilt.
        GUIManager.get(player).openGUI();
    }

    public Inventory createInventory(GUIManager holder) {
        // Price screen: slot 1 toggles durability checking, slot 8 saves and returns, and slots 9
        // to 44 show clones of up to 36 price items, which is all the room left in 45 slots.
        if (status == Status.CHANGE_ACTION_PRICE) {
            Price price = action.getPrice();
            Inventory inv = Bukkit.createInventory(holder, 45, "§9Item Price");
            inv.setItem(1, icon(price.isCheckDurability() ? Material.LIME_DYE : Material.GRAY_DYE, "§9Check durability", String.valueOf(price.isCheckDurability())));
            inv.setItem(8, icon(Material.ARROW, "§9Save and back"));
            for (int i = 0; i < price.getItems().size() && i < 36; i++) {
                inv.setItem(9 + i, price.getItems().get(i).clone());
            }
            return inv;
        }
        String title;
        if (status == Status.NONE) {
            title = "§9Item";
        } else if (status == Status.CHANGE_LORE) {
            title = "§9Lore";
        } else {
            title = "§9Action";
        }
        Inventory inv = Bukkit.createInventory(holder, 45, title);
        // Every other screen has a back arrow in the last slot, 44.
        inv.setItem(44, icon(Material.ARROW, "§9Back"));
        if (status == Status.NONE) {
            inv.setItem(4, item.getItemStack().clone());
            inv.setItem(10, icon(Material.NAME_TAG, "§9Display name", String.valueOf(item.getDisplayName())));
            // Each lore line becomes a line on the icon; an empty lore gives an icon without lore
            // lines.
            inv.setItem(11, icon(Material.WRITABLE_BOOK, "§9Lore", item.getLore().toArray(new String[0])));
            // The skull-owner field only appears for player heads, because the SkullMeta cast is
            // only valid for them.
            if (item.getItemStack().getType() == Material.PLAYER_HEAD) {
                inv.setItem(12, icon(Material.PLAYER_HEAD, "§9Skull owner", String.valueOf(((SkullMeta) item.getItemStack().getItemMeta()).getOwner())));
            }
            // One lever for each of the five click types; slots 30 and 32 stay empty.
            inv.setItem(28, icon(Material.LEVER, "§9Left click"));
            inv.setItem(29, icon(Material.LEVER, "§9Shift left click"));
            inv.setItem(31, icon(Material.LEVER, "§9Middle click"));
            inv.setItem(33, icon(Material.LEVER, "§9Right click"));
            inv.setItem(34, icon(Material.LEVER, "§9Shift right click"));
        } else if (status == Status.CHANGE_LORE) {
            // Lore lines fill slots 2 to 43, so at most 42 are shown.
            list(inv, 2, 43, item.getLore(), "§9Add line");
        } else {
            Price price = action.getPrice();
            inv.setItem(5, icon(Material.EMERALD, "§9Economy", price.getEconomy()));
            inv.setItem(10, icon(Material.BARRIER, "§9Permission", String.valueOf(action.getPermission())));
            inv.setItem(11, icon(Material.CLOCK, "§9Cooldown", action.getCooldown() + " s"));
            inv.setItem(12, icon(action.isCloseInv() ? Material.LIME_DYE : Material.GRAY_DYE, "§9Close inventory", String.valueOf(action.isCloseInv())));
            inv.setItem(14, icon(Material.GOLD_INGOT, "§9Money price", String.valueOf(price.getMoney())));
            inv.setItem(15, icon(Material.CHEST, "§9Item price", price.getItems().size() + " items"));
            inv.setItem(16, icon(Material.EXPERIENCE_BOTTLE, "§9Exp price", price.getExp() + " levels"));
            // Commands use slots 29 to 34, so at most six are shown.
            list(inv, 29, 34, action.getCommands(), "§9Add command");
        }
        return inv;
    }

    /**
     * Draws one paper icon per line from slot first and stops at slot last. The add button goes
     * into the next free slot only if that slot is still within last. Example: first 29, last 34
     * and four commands fill slots 29 to 32 and put the button at 33; with six commands slots 29
     * to 34 are full and no button appears.
     */
    private void list(Inventory inv, int first, int last, List<String> lines, String add) {
        for (int i = 0; i < lines.size() && first + i <= last; i++) {
            inv.setItem(first + i, icon(Material.PAPER, lines.get(i), "§7Left click: change", "§7Right click: remove"));
        }
        if (first + lines.size() <= last) {
            inv.setItem(first + lines.size(), icon(Material.LIME_DYE, add));
        }
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public GItem getItem() {
        return item;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public ChangeChat getChange() {
        return change;
    }

    public void setChange(ChangeChat change) {
        this.change = change;
    }

    public int getLoreIndex() {
        return loreIndex;
    }

    public void setLoreIndex(int loreIndex) {
        this.loreIndex = loreIndex;
    }

    public boolean isIgnoreClose() {
        return ignoreClose;
    }

    public void setIgnoreClose(boolean ignoreClose) {
        this.ignoreClose = ignoreClose;
    }
}
