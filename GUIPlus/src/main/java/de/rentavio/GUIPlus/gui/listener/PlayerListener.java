/*
 * Turns Bukkit player events into GUI behaviour. A click in a top inventory held by a GUIManager
 * is re-fired as a GUIClickEvent, and closing such an inventory reports back to its manager. A
 * chat message is captured when the player's manager has a pending ChangeChat, held either
 * directly or inside a ChangeItem; it is then applied on the main thread and the editing window is
 * reopened. A command whose first word is a GUI alias opens that GUI in place of the command.
 */
package de.rentavio.GUIPlus.gui.listener;

import de.rentavio.GUIPlus.BukkitPlugin;
import de.rentavio.GUIPlus.GUICommand;
import de.rentavio.GUIPlus.events.GUIClickEvent;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.OpenMode;
import de.rentavio.GUIPlus.gui.changeable.ChangeChat;
import de.rentavio.GUIPlus.gui.changeable.ChangeItem;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public class PlayerListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Inventory top = e.getView().getTopInventory();
        if (top.getHolder() instanceof GUIManager) {
            GUIManager gm = (GUIManager) top.getHolder();
            // Only clicks in the GUI window itself are forwarded. Clicks in the player's own half
            // of the view are blocked only in VIEW mode, so editing modes can still move items in
            // from the player's inventory.
            if (e.getClickedInventory() == top) {
                Bukkit.getPluginManager().callEvent(new GUIClickEvent(gm, e));
            } else if (gm.getMode() == OpenMode.VIEW) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (e.getInventory().getHolder() instanceof GUIManager) {
            ((GUIManager) e.getInventory().getHolder()).closed(e.getInventory());
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        GUIManager gm = GUIManager.get(e.getPlayer());
        // A ChangeItem carries its own ChangeChat and is checked first, so a finished item edit
        // reopens the item's view rather than the GUI's.
        ChangeItem item = gm != null && gm.getChange() instanceof ChangeItem ? (ChangeItem) gm.getChange() : null;
        ChangeChat chat;
        if (item != null) {
            chat = item.getChange();
        } else if (gm != null && gm.getChange() instanceof ChangeChat) {
            chat = (ChangeChat) gm.getChange();
        } else {
            chat = null;
        }
        if (chat == null) {
            return;
        }
        // Cancelling keeps the typed answer out of public chat.
        e.setCancelled(true);
        String text = e.getMessage();
        // The chat event fires off the main thread, so applying the text and reopening windows is
        // moved onto the server thread. The text is dropped if the player's manager changed in the
        // meantime. If apply returns false (such as an invalid number), the change stays pending
        // and the next message is tried again.
        Bukkit.getScheduler().runTask(BukkitPlugin.getInstance(), () -> {
            if (GUIManager.get(gm.getPlayer()) != gm || !chat.apply(gm, text)) {
                return;
            }
            if (item != null) {
                item.setChange(null);
                item.getItem().update();
                item.openGUI();
            } else {
                gm.setChange(null);
                gm.openGUI();
            }
        });
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // substring(1) drops the leading slash, so "/market Steve" gives ["market", "Steve"].
        String[] args = e.getMessage().substring(1).split(" ");
        GUI gui = BukkitPlugin.getInstance().getGUIByAlias(args[0]);
        if (gui != null) {
            e.setCancelled(true);
            // The second word, if present, is passed on as the target player name.
            GUICommand.open(e.getPlayer(), gui, args.length > 1 ? args[1] : null);
        }
    }
}
