/*
 * Represents one pending chat input that edits a GItem or a GUI, tagged with the field it targets.
 * apply checks the typed text and writes it into the target. For lore, command and action fields
 * it takes the list position and the current Action from the manager's ChangeItem. GUI renames,
 * alias changes and clones are first checked against the plugin registry for name or alias
 * collisions.
 */
package de.rentavio.GUIPlus.gui.changeable;

import de.rentavio.GUIPlus.BukkitPlugin;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.storage.GUIBacking;
import de.rentavio.GUIPlus.storage.Messages;
import de.rentavio.GUIPlus.utils.StringUtils;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.SkullMeta;

public class ChangeChat {
    public enum Type {
        ITEM_DISPLAYNAME, SKULL_OWNER, ITEM_LORE, ITEM_ACTION_PERMISSION, ITEM_ACTION_COOLDOWN, ITEM_ACTION_MONEY_PRICE,
        ITEM_ACTION_EXP_PRICE, ITEM_ACTION_COMMAND, GUI_NAME, GUI_TITLE, GUI_SIZE, GUI_PERMISSION, GUI_ALIAS, HALF_CLONE,
        FULL_CLONE
    }

    /**
     * Either a GItem or a GUI, depending on type; apply casts by instanceof and leaves the other
     * one null.
     */
    private final Object target;
    private final Type type;

    public ChangeChat(Object target, Type type) {
        this.target = target;
        this.type = type;
    }

    // Returns false when the answer is no number and is asked for again.
    public boolean apply(GUIManager gm, String text) {
        Player player = gm.getPlayer();
        ChangeItem change = gm.getChange() instanceof ChangeItem ? (ChangeItem) gm.getChange() : null;
        Number number = null;
        // Numeric types are parsed up front, money as double and the rest as int. Example: 2.5
        // passes as a money price but fails as a cooldown, and -1 fails for all of them. The
        // negated comparison also rejects NaN, which parseDouble accepts.
        if (type == Type.ITEM_ACTION_COOLDOWN || type == Type.ITEM_ACTION_MONEY_PRICE || type == Type.ITEM_ACTION_EXP_PRICE || type == Type.GUI_SIZE) {
            try {
                number = type == Type.ITEM_ACTION_MONEY_PRICE ? (Number) Double.parseDouble(text) : (Number) Integer.parseInt(text);
            } catch (NumberFormatException ignored) {
            }
            if (number == null || !(number.doubleValue() >= 0)) {
                player.sendMessage(Messages.NO_NUMBER);
                return false;
            }
        }
        GItem item = target instanceof GItem ? (GItem) target : null;
        GUI gui = target instanceof GUI ? (GUI) target : null;
        // The GUI already registered under the typed name or alias, used by the default branch to
        // detect collisions; it stays null for item targets.
        GUI other;
        if (gui == null) {
            other = null;
        } else if (type == Type.GUI_ALIAS) {
            other = BukkitPlugin.getInstance().getGUIByAlias(text);
        } else {
            other = BukkitPlugin.getInstance().getGUI(text);
        }
        switch (type) {
            case ITEM_DISPLAYNAME:
                item.setDisplayName(StringUtils.fixColors(text));
                break;
            case SKULL_OWNER:
                // Edits the meta and writes it back, because Bukkit's getItemMeta returns a copy.
                SkullMeta meta = (SkullMeta) item.getItemStack().getItemMeta();
                meta.setOwner(text);
                item.getItemStack().setItemMeta(meta);
                break;
            case ITEM_LORE:
                set(item.getLore(), change.getLoreIndex(), StringUtils.fixColors(text));
                break;
            case ITEM_ACTION_PERMISSION:
                change.getAction().setPermission(text);
                break;
            case ITEM_ACTION_COOLDOWN:
                change.getAction().setCooldown(number.intValue());
                break;
            case ITEM_ACTION_MONEY_PRICE:
                change.getAction().getPrice().setMoney(number.doubleValue());
                break;
            case ITEM_ACTION_EXP_PRICE:
                change.getAction().getPrice().setExp(number.intValue());
                break;
            case ITEM_ACTION_COMMAND:
                set(change.getAction().getCommands(), change.getLoreIndex(), text);
                break;
            case GUI_TITLE:
                gui.setTitle(StringUtils.fixColors(text));
                break;
            case GUI_SIZE:
                // Example: 18 is accepted, 20 fails the multiple-of-9 check and 63 exceeds 54. A
                // rejected size only sends a message, and apply still returns true.
                if (number.intValue() < 9 || number.intValue() > 54 || number.intValue() % 9 != 0) {
                    player.sendMessage(Messages.WRONG_SIZE);
                } else {
                    gui.setSize(number.intValue());
                }
                break;
            case GUI_PERMISSION:
                gui.setPermission(text);
                break;
            default:
                // GUI_NAME, GUI_ALIAS, HALF_CLONE and FULL_CLONE land here. A rename may match the
                // GUI itself, so retyping the current name in another case works, but a clone can
                // never take its source's name.
                if (other != null && (other != gui || type == Type.HALF_CLONE || type == Type.FULL_CLONE)) {
                    player.sendMessage(type == Type.GUI_ALIAS ? Messages.ALIAS_TAKEN : Messages.NAME_TAKEN);
                } else if (type == Type.GUI_NAME) {
                    gui.setName(text);
                } else if (type == Type.GUI_ALIAS) {
                    gui.setAlias(text);
                } else {
                    // The clone is only added to the in-memory registry here; the boolean passed
                    // to cloneGUI is true only for FULL_CLONE.
                    BukkitPlugin.getInstance().addGUI(GUIBacking.cloneGUI(gui, text, type == Type.FULL_CLONE));
                    player.sendMessage(Messages.GUI_CLONED);
                }
        }
        return true;
    }

    /**
     * Example: for a two-line list, index 1 replaces the second line, and index 2 or higher
     * appends a third.
     */
    private static void set(List<String> list, int index, String text) {
        if (index < list.size()) {
            list.set(index, text);
        } else {
            list.add(text);
        }
    }
}
