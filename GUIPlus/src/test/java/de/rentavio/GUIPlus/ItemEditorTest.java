/*
 * Tests the item menu and the action editor reached from a GUI item. The display name, lore lines
 * and skull owner are changed by chat answers to prompts. Each of the five click types has its own
 * action window, where permission, cooldown, money and exp are set by chat with number checks,
 * while close-inventory and the economy are buttons that toggle. The item-price window takes its
 * stacks by the save button or by closing. The last test confirms that all of these edits are
 * still present after a restart.
 */
package de.rentavio.GUIPlus;

import static de.rentavio.GUIPlus.storage.Messages.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.GUIPlus.constants.ClickType;
import de.rentavio.GUIPlus.gui.item.Action;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.gui.item.Price;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class ItemEditorTest extends ServerTestBase {

    @Test
    void displayNameLoreAndSkullOwnerChangeByChat() {
        shopWithDiamond();
        gui("shop").getItems().put(12, new GItem(new ItemStack(Material.PLAYER_HEAD)));
        itemMenu();
        assertEquals("[Steve] " + ITEM_NEW_DISPLAYNAME + "\n", run("Steve click 10"));
        say("Steve", "&bShiny");
        // Slot 11 opens the lore window, where the "Add line" button sits just after the last
        // line: at 2 when the lore is empty, then at 3.
        run("Steve click 11", "Steve click 2");
        say("Steve", "&7one");
        run("Steve click 3");
        say("Steve", "two");
        // A left click on an existing line replaces it, so "§7one" becomes "first".
        run("Steve click 2");
        say("Steve", "first");
        assertEquals("", run("Steve click 0", "Steve click 1 RIGHT"));
        run("Steve click 3 RIGHT");
        assertEquals("window \"§9Lore\" (45): 2=PAPER x1 \"first\" [§7Left click: change, §7Right click: remove], "
                + "3=LIME_DYE x1 \"§9Add line\", 44=ARROW x1 \"§9Back\"\n", window("Steve"));
        ItemMeta meta = item("shop", 10).getItemStack().getItemMeta();
        assertEquals("§bShiny", meta.getDisplayName());
        assertEquals(Collections.singletonList("first"), meta.getLore());

        assertEquals("", run("Steve click 44", "Steve click 12"));
        run("Steve click 44", "Steve click 12 RIGHT");
        // The menu of the player head offers a skull-owner prompt at slot 12, which the diamond's
        // menu does not have.
        assertEquals("[Steve] " + ITEM_NEW_SKULL_OWNER + "\n", run("Steve click 12"));
        say("Steve", "Alex");
        assertEquals("Alex", ((SkullMeta) item("shop", 12).getItemStack().getItemMeta()).getOwner());
        assertTrue(window("Steve").contains("\"§9Skull owner\" [Alex]"));
    }

    @Test
    void eachClickTypeEditsItsOwnAction() {
        shopWithDiamond();
        itemMenu();
        // Slots 28, 29, 31, 33 and 34 open the actions for LEFT, SHIFT_LEFT, MIDDLE, RIGHT and
        // SHIFT_RIGHT; inside each one, 29 adds the first command and 44 goes back.
        int[] slots = {28, 29, 31, 33, 34};
        ClickType[] types = {ClickType.LEFT, ClickType.SHIFT_LEFT, ClickType.MIDDLE, ClickType.RIGHT, ClickType.SHIFT_RIGHT};
        for (int i = 0; i < slots.length; i++) {
            run("Steve click " + slots[i], "Steve click 29");
            say("Steve", "say " + types[i]);
            run("Steve click 44");
        }
        for (ClickType type : types)
            assertEquals(Collections.singletonList("say " + type), item("shop", 10).getAction(type).getCommands());
    }

    @Test
    void actionSettingsChangeByChatAndByToggles() {
        shopWithDiamond();
        itemMenu();
        run("Steve click 28", "Steve click 10");
        say("Steve", "shop.buy");
        run("Steve click 11");
        // Rejected input ("soon" for the cooldown, "-5" for money, "1.5" for exp) keeps the prompt
        // pending, so the next message is accepted without clicking again.
        assertEquals("[Steve] " + NO_NUMBER + "\n", say("Steve", "soon"));
        say("Steve", "30");
        run("Steve click 14");
        assertEquals("[Steve] " + NO_NUMBER + "\n", say("Steve", "-5"));
        say("Steve", "12.5");
        run("Steve click 16");
        assertEquals("[Steve] " + NO_NUMBER + "\n", say("Steve", "1.5"));
        say("Steve", "3");
        // Slot 12 toggles close-inventory on and slot 5 switches the economy to PlayerPoints. The
        // command list then follows the lore pattern: add at 29, add at 30, change at 29.
        run("Steve click 12", "Steve click 5", "Steve click 29");
        say("Steve", "say one");
        run("Steve click 30");
        say("Steve", "say two");
        run("Steve click 29");
        say("Steve", "say first");
        // Empty slots do nothing, and a right click on 29 removes "say first", so "say two" moves
        // up to 29.
        assertEquals("", run("Steve click 32", "Steve click 32 RIGHT", "Steve click 29 RIGHT"));
        assertEquals("window \"§9Action\" (45): 5=EMERALD x1 \"§9Economy\" [PlayerPoints], 10=BARRIER x1 \"§9Permission\" [shop.buy], "
                + "11=CLOCK x1 \"§9Cooldown\" [30 s], 12=LIME_DYE x1 \"§9Close inventory\" [true], 14=GOLD_INGOT x1 \"§9Money price\" [12.5], "
                + "15=CHEST x1 \"§9Item price\" [0 items], 16=EXPERIENCE_BOTTLE x1 \"§9Exp price\" [3 levels], "
                + "29=PAPER x1 \"say two\" [§7Left click: change, §7Right click: remove], 30=LIME_DYE x1 \"§9Add command\", "
                + "44=ARROW x1 \"§9Back\"\n", window("Steve"));

        // Clicking both toggles again returns them to false and Vault.
        run("Steve click 12", "Steve click 5");
        Action action = item("shop", 10).getOnLeftClick();
        assertFalse(action.isCloseInv());
        assertEquals("Vault", action.getPrice().getEconomy());
        assertEquals(Collections.singletonList("say two"), action.getCommands());
    }

    @Test
    void thePriceWindowTakesItsItemsByTheSaveButtonOrByClosing() throws Exception {
        shopWithDiamond();
        run("give Steve GOLD_INGOT 3", "give Steve EMERALD 2");
        itemMenu();
        run("Steve click 28", "Steve click 15");
        assertEquals("window \"§9Item Price\" (45): 1=GRAY_DYE x1 \"§9Check durability\" [false], 8=ARROW x1 \"§9Save and back\"\n",
                window("Steve"));
        // The gold goes into slot 9, slot 1 turns the durability check on, and slot 8 saves the
        // price and returns to the action window.
        run("Steve click inv 0", "Steve click 9", "Steve click 1", "Steve click 8");
        assertTrue(window("Steve").startsWith("window \"§9Action\""));
        Price price = item("shop", 10).getOnLeftClick().getPrice();
        assertEquals(Collections.singletonList(new ItemStack(Material.GOLD_INGOT, 3)), price.getItems());
        assertTrue(price.isCheckDurability());

        // The emerald is added at slot 10, and closing the window saves it as well, writing it to
        // the file.
        run("Steve click 15", "Steve click inv 1", "Steve click 10", "Steve close");
        assertEquals(Arrays.asList(new ItemStack(Material.GOLD_INGOT, 3), new ItemStack(Material.EMERALD, 2)), price.getItems());
        assertTrue(stored("shop").contains("type: EMERALD"));
    }

    @Test
    void everythingEditedIsThereAfterARestart() throws Exception {
        shopWithDiamond();
        run("give Steve GOLD_INGOT 3");
        itemMenu();
        run("Steve click 10");
        say("Steve", "&bShiny");
        run("Steve click 11", "Steve click 2");
        say("Steve", "line");
        // Slot 33 edits the RIGHT-click action, so after the restart the edits are read from
        // getOnRightClick while the left-click action stays empty.
        run("Steve click 44", "Steve click 33", "Steve click 10");
        say("Steve", "shop.buy");
        run("Steve click 11");
        say("Steve", "30");
        run("Steve click 14");
        say("Steve", "12.5");
        run("Steve click 16");
        say("Steve", "3");
        run("Steve click 29");
        say("Steve", "say hi");
        // The edit ends by closing from the price window, which saves both the price items and the
        // rest of the edits before restart reloads the file.
        run("Steve click 12", "Steve click 5", "Steve click 15", "Steve click inv 0", "Steve click 9", "Steve click 1", "Steve close");

        restart();
        GItem item = item("shop", 10);
        assertEquals("§bShiny", item.getItemStack().getItemMeta().getDisplayName());
        assertEquals(Collections.singletonList("line"), item.getLore());
        Action action = item.getOnRightClick();
        assertEquals("shop.buy", action.getPermission());
        assertEquals(30, action.getCooldown());
        assertTrue(action.isCloseInv());
        assertEquals(Collections.singletonList("say hi"), action.getCommands());
        Price price = action.getPrice();
        assertEquals("PlayerPoints", price.getEconomy());
        assertEquals(12.5, price.getMoney());
        assertEquals(3, price.getExp());
        assertTrue(price.isCheckDurability());
        assertEquals(Collections.singletonList(new ItemStack(Material.GOLD_INGOT, 3)), price.getItems());
        assertTrue(item.getOnLeftClick().getCommands().isEmpty());
    }
}
