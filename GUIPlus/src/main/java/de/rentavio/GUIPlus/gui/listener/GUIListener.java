/*
 * Handles the plugin's own GUI open, close and click events, and picks what to do from the
 * GUIManager's OpenMode and its pending change object. In VIEW mode, clicks are cancelled and
 * passed to the action the clicked item has bound for that click type. In DRAGEDITOR, EDIT_ITEMS
 * and EDIT modes, clicks drive a menu editor. Its state is split between the manager's mode and a
 * ChangeItem's status, and it either switches between the item, lore, action and price screens or
 * hands off to chat input through a ChangeChat. Closing any of the editing modes saves the GUI
 * through GUIBacking, after first copying price items out of an open price screen.
 */
package de.rentavio.GUIPlus.gui.listener;

import de.rentavio.GUIPlus.BukkitPlugin;
import de.rentavio.GUIPlus.events.GUIClickEvent;
import de.rentavio.GUIPlus.events.GUICloseEvent;
import de.rentavio.GUIPlus.events.GUIOpenEvent;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.OpenMode;
import de.rentavio.GUIPlus.gui.changeable.ChangeChat;
import de.rentavio.GUIPlus.gui.changeable.ChangeItem;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.storage.GUIBacking;
import de.rentavio.GUIPlus.storage.Messages;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUIListener implements Listener {

    @EventHandler
    public void guiOpen(GUIOpenEvent e) {
        // XMaterial returns null from parseItem when it cannot map PLAYER_HEAD on the running
        // server, and then no refresh is scheduled.
        ItemStack stack = XMaterial.PLAYER_HEAD.parseItem();
        if (stack == null) return;
        // contains(Material) matches by type only, so the refresh is scheduled if any head is
        // present, whatever its owner or amount.
        if (!e.getGuiManager().getInventory().contains(stack.getType())) return;
        // Delayed refresh so player heads in the inventory render correctly
        Bukkit.getScheduler().runTaskLater(BukkitPlugin.getInstance(), new Runnable() {
            @Override
            public void run() {
                // Runs 10 ticks after the open event, about half a second at 20 ticks per second,
                // and resends the player's whole client-side inventory view.
                e.getGuiManager().getPlayer().updateInventory();
            }
        }, 10L);
    }

    @EventHandler
    public void guiClose(GUICloseEvent event) {
        // All three editing modes end in a save below, so edits made in any editor screen are
        // written out when the inventory closes.
        if (event.getGuiManager().getMode() == OpenMode.DRAGEDITOR || event.getGuiManager().getMode() == OpenMode.EDIT_ITEMS || event.getGuiManager().getMode() == OpenMode.EDIT) {
            if (event.getGuiManager().getChange() instanceof ChangeItem) {
                ChangeItem change = (ChangeItem) event.getGuiManager().getChange();
                // The price screen lets players drop items freely, so its contents are only read
                // at this point or on its confirm button.
                if (change.getStatus() == ChangeItem.Status.CHANGE_ACTION_PRICE) {
                    Inventory topInventory = event.getGuiManager().getPlayer().getOpenInventory().getTopInventory();
                    // The title check makes sure the open top inventory really is the price screen
                    // before its slots are read as price items.
                    if (event.getGuiManager().getPlayer().getOpenInventory().getTitle().equalsIgnoreCase("§9Item Price")) {
                        List list = new ArrayList();
                        // Slots 9 to 44 are the 36 slots below the control row, which holds the
                        // durability toggle at slot 1 and the confirm button at slot 8.
                        for (int i = 9; i < 45; i++) {
                            // Empty slots are skipped, so the list holds only real stacks, in slot
                            // order.
                            if (topInventory.getItem(i) != null) {

                                list.add(topInventory.getItem(i));
                            }
                        }
                        change.getAction().getPrice().setItems(list);
                    }
                }
            }

            // Runs for every close in these modes, not only when the price screen was open.
            new GUIBacking(event.getGuiManager().getGui().getId())
                    .saveGUI(event.getGuiManager().getGui());
        }

    }

    @EventHandler
    public void viewClick(GUIClickEvent event) {
        if (event.getGuiManager().getMode() == OpenMode.VIEW) {
            // Cancelling first keeps players from taking items out of a viewed GUI, whether or not
            // the slot has an item.
            event.getInventoryClickEvent().setCancelled(true);
            GUIManager gm = event.getGuiManager();
            GItem item = gm.getGui().getItem(event.getInventoryClickEvent().getSlot());
            if (item != null) {

                Player player = event.getGuiManager().getPlayer();
                ClickType type = event.getInventoryClickEvent().getClick();
                // The shift types are tested before isLeftClick and isRightClick because Bukkit
                // counts SHIFT_LEFT as a left click and SHIFT_RIGHT as a right click. Click types
                // matched by no branch, such as number keys or drops, do nothing.
                if (type == ClickType.SHIFT_LEFT) {
                    // A null action means nothing is bound to that click. The Bukkit click type is
                    // passed on as the plugin's own ClickType constant.
                    if (item.getOnShiftLeftClick() != null)
                        item.getOnShiftLeftClick().execute(player, gm.getTarget(), item, de.rentavio.GUIPlus.constants.ClickType.SHIFT_LEFT);
                } else if (type == ClickType.SHIFT_RIGHT) {
                    if (item.getOnShiftRightClick() != null)
                        item.getOnShiftRightClick().execute(player, gm.getTarget(), item, de.rentavio.GUIPlus.constants.ClickType.SHIFT_RIGHT);
                } else if (type.isLeftClick()) {
                    if (item.getOnLeftClick() != null)
                        item.getOnLeftClick().execute(player, gm.getTarget(), item, de.rentavio.GUIPlus.constants.ClickType.LEFT);
                } else if (type.isRightClick()) {
                    if (item.getOnRightClick() != null)
                        item.getOnRightClick().execute(player, gm.getTarget(), item, de.rentavio.GUIPlus.constants.ClickType.RIGHT);
                } else if (type.equals(ClickType.MIDDLE)) {
                    if (item.getOnMiddleClick() != null)
                        item.getOnMiddleClick().execute(player, gm.getTarget(), item, de.rentavio.GUIPlus.constants.ClickType.MIDDLE);
                }
            }
        }
    }

    @EventHandler
    public void editItemClick(GUIClickEvent event) {

        GUIManager gm = event.getGuiManager();
        Player player = event.getGuiManager().getPlayer();

        if (gm.getMode() == OpenMode.DRAGEDITOR) {
            // In the drag editor, only right-clicks are handled here and they are cancelled. Other
            // clicks go through uncancelled, so items can be moved around the layout.
            if (gm.getChange() == null) {
                int slot = event.getInventoryClickEvent().getSlot();
                int maxSize = gm.getGui().getSize();

                if (event.getInventoryClickEvent().getClick() == ClickType.RIGHT) {
                    // Limits editing to slots inside the GUI's own size, so clicks in the player's
                    // area beyond it are ignored.
                    if (slot < maxSize) {
                        Inventory inv = event.getInventoryClickEvent().getClickedInventory();
                        GUI gui = event.getGuiManager().getGui();
                        // Only an empty cursor opens the editor, so right-clicking to place part
                        // of a held stack still works normally.
                        if (event.getInventoryClickEvent().getCursor() == null || event.getInventoryClickEvent().getCursor().getType() == Material.AIR) {
                            if (inv.getItem(slot) != null) {
                                // If the stored GItem has the same material as the displayed
                                // stack, that GItem is edited and its actions are kept.
                                if (gui.getItem(slot) != null && inv.getItem(slot).getType().equals(gui.getItem(slot).getItemStack().getType())) {
                                    gm.setMode(OpenMode.EDIT_ITEMS);
                                    ChangeItem changeItem = new ChangeItem(player, gui.getItem(slot));
                                    gm.setChange(changeItem);
                                    changeItem.openGUI();
                                    event.getInventoryClickEvent().setCancelled(true);
                                    return;
                                }
                                // Otherwise the displayed stack is wrapped in a new GItem that
                                // replaces any stored entry. For example, a diamond dropped over a
                                // slot stored as stone becomes a fresh diamond item with no
                                // actions.
                                gui.getItems().put(slot, new GItem(inv.getItem(slot)));
                                gm.setMode(OpenMode.EDIT_ITEMS);
                                ChangeItem changeItem = new ChangeItem(player, gui.getItem(slot));
                                gm.setChange(changeItem);
                                changeItem.openGUI();
                                event.getInventoryClickEvent().setCancelled(true);
                            }
                        }

                    }
                }
            }
        } else if (gm.getMode() == OpenMode.EDIT_ITEMS && gm.getChange() instanceof ChangeItem) {
            // Every click in the item editor is cancelled by default. Only the price screen
            // re-allows clicks, for slots above 8.
            event.getInventoryClickEvent().setCancelled(true);
            int slot = event.getInventoryClickEvent().getSlot();
            ChangeItem change = (ChangeItem) event.getGuiManager().getChange();
            if (change.getStatus() == ChangeItem.Status.NONE) {
                // Slots are fixed buttons on the item menu. Slot 10 asks for a display name and
                // slot 11 opens the lore list. Slots 28, 29, 31, 33 and 34 pick which click action
                // to edit, and slot 44 goes back to the drag editor.
                switch (slot) {
                    case 10:
                        change.setStatus(ChangeItem.Status.NONE);
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_DISPLAYNAME));
                        player.sendMessage(Messages.ITEM_NEW_DISPLAYNAME);
                        player.closeInventory();
                        break;
                    case 11:
                        change.setStatus(ChangeItem.Status.CHANGE_LORE);
                        change.openGUI();
                        break;
                    case 12:
                        // Joins the material name and durability as "TYPE:data" for XMaterial. The
                        // skull-owner prompt is only offered when this resolves to PLAYER_HEAD,
                        // and otherwise the click does nothing.
                        Optional optional = XMaterial.matchXMaterial(change.getItem().getItemStack().getType() + ":" + change.getItem().getItemStack().getDurability());
                        if (optional.isPresent() && XMaterial.PLAYER_HEAD.equals(optional.get())) {
                            change.setStatus(ChangeItem.Status.NONE);
                            change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.SKULL_OWNER));
                            player.sendMessage(Messages.ITEM_NEW_SKULL_OWNER);
                            player.closeInventory();
                        }
                        break;
                    case 31:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                        change.setAction(change.getItem().getOnMiddleClick());
                        change.openGUI();
                        break;
                    case 29:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                        change.setAction(change.getItem().getOnShiftLeftClick());
                        change.openGUI();
                        break;
                    case 28:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                        change.setAction(change.getItem().getOnLeftClick());
                        change.openGUI();
                        break;
                    case 33:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                        change.setAction(change.getItem().getOnRightClick());
                        change.openGUI();
                        break;
                    case 34:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                        change.setAction(change.getItem().getOnShiftRightClick());
                        change.openGUI();
                        break;
                    case 44:
                        change.setIgnoreClose(true);
                        // The mode is set back to DRAGEDITOR before openGUI, so the manager
                        // reopens the layout view and not the item menu.
                        event.getGuiManager().setMode(OpenMode.DRAGEDITOR);
                        event.getGuiManager().openGUI();
                        break;
                }
            } else if (change.getStatus() == ChangeItem.Status.CHANGE_LORE) {
                // The last slot of the lore screen is its back button. On a 54-slot screen that is
                // slot 53.
                if (slot + 1 == event.getInventoryClickEvent().getInventory().getSize()) {
                    change.setStatus(ChangeItem.Status.NONE);
                    change.openGUI();
                } else if (event.getInventoryClickEvent().isLeftClick()) {
                    int max = change.getItem().getLore().size();
                    int i = slot - 2;
                    if (i >= 0 && i <= max) {
                        // loreIndex records which line the chat input will replace or add.
                        change.setLoreIndex(i);
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_LORE));
                        player.sendMessage(Messages.LIST_NEW_LORE);
                        player.closeInventory();
                    }
                } else if (event.getInventoryClickEvent().isRightClick()) {
                    int max = change.getItem().getLore().size();
                    int i = slot - 2;
                    // A right click only removes existing lines (i < max), so the add slot cannot
                    // be deleted.
                    if (i >= 0 && i < max) {
                        change.getItem().getLore().remove(i);
                        change.getItem().update();
                        change.setStatus(ChangeItem.Status.CHANGE_LORE);
                        change.openGUI();
                    }
                }
            } else if (change.getStatus() == ChangeItem.Status.CHANGE_ACTION) {
                // There is no return after the back button, so the same slot is still checked
                // against the switch and the command range below.
                if (slot + 1 == event.getInventoryClickEvent().getInventory().getSize()) {
                    change.setStatus(ChangeItem.Status.NONE);
                    change.openGUI();
                }

                switch (slot) {
                    case 10:
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_ACTION_PERMISSION));
                        player.sendMessage(Messages.GUI_NEW_PERMISSION);
                        player.closeInventory();
                        break;
                    case 12:
                        change.getAction().setCloseInv(!change.getAction().isCloseInv());
                        change.openGUI();
                        break;
                    case 11:
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_ACTION_COOLDOWN));
                        player.sendMessage(Messages.GUI_NEW_COOLDOWN);
                        player.closeInventory();
                        break;
                    case 14:
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_ACTION_MONEY_PRICE));
                        player.sendMessage(Messages.ACTION_NEW_PRICE);
                        player.closeInventory();
                        break;
                    case 16:
                        change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_ACTION_EXP_PRICE));
                        player.sendMessage(Messages.ACTION_NEW_PRICE_EXP);
                        player.closeInventory();
                        break;
                    case 15:
                        change.setStatus(ChangeItem.Status.CHANGE_ACTION_PRICE);
                        change.openGUI();
                        break;
                    // Slot 5 toggles the economy name. Any value other than "Vault", including
                    // "PlayerPoints", becomes "Vault".
                    case 5:
                        if (change.getAction().getPrice().getEconomy().equals("Vault")) {
                            change.getAction().getPrice().setEconomy("PlayerPoints");
                        } else {
                            change.getAction().getPrice().setEconomy("Vault");
                        }
                        change.openGUI();
                        break;
                }


                // Slots 29 to 34 show up to six commands, with i = slot - 29. With 2 commands,
                // slots 29 and 30 edit them, slot 31 adds a third, and slots 32 to 34 do nothing.
                if (slot >= 29 && slot < 35) {
                    int max = change.getAction().getCommands().size();
                    int i = slot - 29;
                    if (event.getInventoryClickEvent().isLeftClick()) {
                        if (i <= max) {
                            // loreIndex is reused here as the index of the command that the chat
                            // input replaces or adds.
                            change.setLoreIndex(i);
                            change.setChange(new ChangeChat(change.getItem(), ChangeChat.Type.ITEM_ACTION_COMMAND));
                            player.sendMessage(Messages.ACTION_NEW_COMMAND);
                            player.closeInventory();
                        }
                    } else if (event.getInventoryClickEvent().isRightClick()) {
                        // A right click removes only an existing command, so the add slot and the
                        // empty slots after it are ignored.
                        if (i < max) {
                            change.getAction().getCommands().remove(i);
                            change.openGUI();
                        }
                    }
                }
            } else if (change.getStatus() == ChangeItem.Status.CHANGE_ACTION_PRICE) {
                // Slot 1 toggles whether durability is checked when the price items are compared.
                if (slot == 1) {
                    change.getAction().getPrice().setCheckDurability(!change.getAction().getPrice().isCheckDurability());
                    change.openGUI();
                } else if (slot == 8) {
                    // Slot 8 confirms. It reads slots 9 to 44 the same way as the close handler,
                    // stores them as the price items and returns to the action screen.
                    Inventory inv = event.getInventoryClickEvent().getClickedInventory();
                    List list = new ArrayList();
                    for (int i = 9; i < 45; i++) {

                        if (inv.getItem(i) != null) {

                            list.add(inv.getItem(i));
                        }
                    }
                    change.getAction().getPrice().setItems(list);
                    change.setStatus(ChangeItem.Status.CHANGE_ACTION);
                    change.openGUI();
                }
                // Slots below the control row hold the price items and stay editable
                if (slot > 8) {
                    event.getInventoryClickEvent().setCancelled(false);
                }
            }
        }
    }

    @EventHandler
    public void editClick(GUIClickEvent event) {
        if (event.getGuiManager().getMode() == OpenMode.EDIT) {

            GUIManager gm = event.getGuiManager();
            Player player = event.getGuiManager().getPlayer();

            if (gm.getChange() == null) {
                int slot = event.getInventoryClickEvent().getSlot();
                // Cancelled before the click type is checked, so every click is blocked in the GUI
                // settings screen, not only left clicks.
                event.getInventoryClickEvent().setCancelled(true);
                if (event.getInventoryClickEvent().getClick() == ClickType.LEFT) {
                    // Each chat-driven button stores a ChangeChat on the manager, closes the
                    // inventory and sends the matching prompt, so the next chat input fills that
                    // field.
                    if (slot == 10) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.GUI_NAME));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_NEW_NAME);
                    } else if (slot == 11) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.GUI_TITLE));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_NEW_TITLE);
                    } else if (slot == 12) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.GUI_SIZE));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_NEW_SIZE);
                    } else if (slot == 13) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.GUI_PERMISSION));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_NEW_PERMISSION);
                    } else if (slot == 14) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.GUI_ALIAS));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_NEW_ALIAS);
                    } else if (slot == 15) {
                        // Slot 15 needs no chat input. It moves the target-player option to its
                        // next value and refreshes the open view with update.
                        gm.getGui().setTargetPlayerOption(gm.getGui().getTargetPlayerOption().getNext());
                        gm.update();
                    } else if (slot == 19) {
                        // Slots 19 and 20 both send the GUI_CLONE prompt. They differ only in the
                        // HALF_CLONE or FULL_CLONE type given to the ChangeChat.
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.HALF_CLONE));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_CLONE);
                    } else if (slot == 20) {
                        gm.setChange(new ChangeChat(gm.getGui(), ChangeChat.Type.FULL_CLONE));
                        gm.getPlayer().closeInventory();
                        player.sendMessage(Messages.GUI_CLONE);
                    } else if (slot == 26) {
                        GUI gui = gm.getGui();
                        player.closeInventory();
                        // Slot 26 builds a new GUIManager in DRAGEDITOR mode for the same GUI
                        // after closing the inventory. The current manager and its mode stay
                        // unchanged.
                        new GUIManager(player, gui, OpenMode.DRAGEDITOR);
                    }
                }
            }
        }
    }
}
