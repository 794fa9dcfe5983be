/*
 * Binds one player to one GUI and acts as the InventoryHolder of the inventory it shows, so a
 * managed inventory can be recognised by its holder. A static map keeps one manager per player
 * UUID; a new manager replaces the old entry and opens at once. openGUI builds the inventory for
 * the current mode: player view, settings editor, drag editor, or an item editor that ChangeItem
 * builds. closed writes drag-editor changes back to the GUI and drops the registration unless a
 * reopen or chat input is pending.
 */
package de.rentavio.GUIPlus.gui;

import de.rentavio.GUIPlus.events.GUICloseEvent;
import de.rentavio.GUIPlus.events.GUIOpenEvent;
import de.rentavio.GUIPlus.gui.changeable.ChangeChat;
import de.rentavio.GUIPlus.gui.changeable.ChangeItem;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIManager implements InventoryHolder {
    private static final Map<UUID, GUIManager> MANAGERS = new ConcurrentHashMap<>();

    private final Player player;
    private final GUI gui;
    private OpenMode mode;
    /**
     * Pending edit state: a ChangeItem while an item is being edited, or a ChangeChat while chat
     * input is awaited; openGUI and closed branch on its type.
     */
    private Object change;
    private final Player target;
    private Inventory inv;
    /**
     * Mode the current inventory was built with; closed checks this, not mode, because setMode can
     * change mode before the old screen closes.
     */
    private OpenMode shown;
    /**
     * True only while openGUI closes the previous inventory; closed reads it so that close does
     * not unregister this manager.
     */
    private boolean switching;

    public GUIManager(Player player, GUI gui, OpenMode mode) {
        this(player, gui, mode, null);
    }

    public GUIManager(Player player, GUI gui, OpenMode mode, Player target) {
        this.player = player;
        this.gui = gui;
        this.mode = mode;
        this.target = target;
        MANAGERS.put(player.getUniqueId(), this);
        openGUI();
    }

    public static GUIManager get(Player player) {
        return MANAGERS.get(player.getUniqueId());
    }

    public void openGUI() {
        switching = true;
        // Only closes when this manager's own inventory is on top; any other open inventory is
        // simply replaced by openInventory.
        if (player.getOpenInventory().getTopInventory().getHolder() == this) {
            player.closeInventory();
        }
        switching = false;
        if (mode == OpenMode.EDIT_ITEMS) {
            // In EDIT_ITEMS mode change must hold a ChangeItem, which builds the inventory for its
            // current status.
            inv = ((ChangeItem) change).createInventory(this);
        } else if (mode == OpenMode.VIEW) {
            inv = Bukkit.createInventory(this, gui.getSize(), StringUtils.convertText(player, gui.getTitle()));
        } else {
            // EDIT always uses a fixed 27-slot settings screen titled with the prefixed name;
            // DRAGEDITOR uses the GUI's size and its raw title without conversion.
            inv = Bukkit.createInventory(this, mode == OpenMode.EDIT ? 27 : gui.getSize(), mode == OpenMode.EDIT ? "§9" + gui.getName() : gui.getTitle());
        }
        // Fills the new inventory before showing it, so inv must already be assigned.
        update();
        player.openInventory(inv);
        // Recorded after opening so closed knows which kind of screen was closed.
        shown = mode;
        Bukkit.getPluginManager().callEvent(new GUIOpenEvent(this));
    }

    /**
     * EDIT draws the settings icons in fixed slots. VIEW and DRAGEDITOR clear and redraw every
     * stored item whose slot fits the inventory: VIEW converts its text for the player, and the
     * drag editor shows raw clones. EDIT_ITEMS draws nothing here.
     */
    public void update() {
        if (mode == OpenMode.EDIT) {
            inv.setItem(10, icon(Material.NAME_TAG, "§9Name", gui.getName()));
            inv.setItem(11, icon(Material.PAPER, "§9Title", gui.getTitle()));
            inv.setItem(12, icon(Material.CHEST, "§9Size", String.valueOf(gui.getSize())));
            // String.valueOf turns an unset permission or alias into the text null.
            inv.setItem(13, icon(Material.BARRIER, "§9Permission", String.valueOf(gui.getPermission())));
            inv.setItem(14, icon(Material.COMMAND_BLOCK, "§9Alias", String.valueOf(gui.getAlias())));
            inv.setItem(15, icon(Material.PLAYER_HEAD, "§9Target player", gui.getTargetPlayerOption().name()));
            inv.setItem(19, icon(Material.BOOK, "§9Half clone", "§7without actions"));
            inv.setItem(20, icon(Material.WRITABLE_BOOK, "§9Full clone", "§7with actions"));
            inv.setItem(26, icon(Material.ANVIL, "§9Drag editor"));
        } else if (mode != OpenMode.EDIT_ITEMS) {
            inv.clear();
            for (Map.Entry<Integer, GItem> entry : gui.getItems().entrySet()) {
                if (entry.getKey() < inv.getSize()) {
                    // Stacks are cloned, so moving items in the inventory never changes the stored
                    // stacks.
                    inv.setItem(entry.getKey(), mode == OpenMode.VIEW ? view(entry.getValue()) : entry.getValue().getItemStack().clone());
                }
            }
        }
    }

    /**
     * Runs display name and lore of a clone through StringUtils for this player; the stored GItem
     * stack stays unchanged.
     */
    private ItemStack view(GItem item) {
        ItemStack stack = item.getItemStack().clone();
        ItemMeta meta = stack.getItemMeta();
        if (meta.hasDisplayName()) {
            meta.setDisplayName(StringUtils.convertText(player, meta.getDisplayName()));
        }
        if (meta.hasLore()) {
            meta.setLore(StringUtils.convertList(player, meta.getLore()));
        }
        stack.setItemMeta(meta);
        return stack;
    }

    public static ItemStack icon(Material material, String name, String... lore) {
        ItemStack stack = new ItemStack(material);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        stack.setItemMeta(meta);
        return stack;
    }

    /**
     * An item edit flagged ignoreClose only clears change. A closed drag editor rebuilds the item
     * map from the inventory: a slot keeps its old GItem and its actions only when the stack
     * equals the stored one, and otherwise gets a new GItem with empty actions. Example: moving an
     * item from slot 3 to slot 5 creates a new GItem at 5, and the actions stored at 3 are
     * dropped.
     */
    public void closed(Inventory closed) {
        if (change instanceof ChangeItem && ((ChangeItem) change).isIgnoreClose()) {
            change = null;
        } else if (shown == OpenMode.DRAGEDITOR) {
            // Copies the old map first, because the live map is cleared before it is rebuilt.
            Map<Integer, GItem> items = new HashMap<>(gui.getItems());
            gui.getItems().clear();
            for (int slot = 0; slot < closed.getSize(); slot++) {
                ItemStack stack = closed.getItem(slot);
                if (stack != null) {
                    GItem item = items.get(slot);
                    gui.getItems().put(slot, item != null && item.getItemStack().equals(stack) ? item : new GItem(stack));
                }
            }
        }
        Bukkit.getPluginManager().callEvent(new GUICloseEvent(this));
        // A pending chat edit, direct or nested in a ChangeItem, keeps the manager registered so
        // get still finds it when the answer arrives.
        boolean chat = change instanceof ChangeChat || change instanceof ChangeItem && ((ChangeItem) change).getChange() != null;
        if (!switching && !chat) {
            // Removes only if the entry is still this manager, so closing an old screen cannot
            // unregister a newer manager for the same player.
            MANAGERS.remove(player.getUniqueId(), this);
        }
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public Player getPlayer() {
        return player;
    }

    public GUI getGui() {
        return gui;
    }

    public OpenMode getMode() {
        return mode;
    }

    public void setMode(OpenMode mode) {
        this.mode = mode;
    }

    public Object getChange() {
        return change;
    }

    public void setChange(Object change) {
        this.change = change;
    }

    public Player getTarget() {
        return target;
    }
}
