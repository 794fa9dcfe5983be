/*
 * Tests what happens when a viewer clicks an item in an opened GUI, driven by the scripted server
 * commands of ServerTestBase. Most tests start from shop(), which gives Steve's shop a left-click
 * command and lets Alex join. The cases cover a separate action per click type, permission before
 * a per-player cooldown, prices in Vault money or PlayerPoints, all-or-nothing payment, the
 * durability check, and command placeholders with close-inventory.
 */
package de.rentavio.GUIPlus;

import static de.rentavio.GUIPlus.storage.Messages.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.GUIPlus.constants.ClickType;
import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.item.Action;
import de.rentavio.GUIPlus.gui.item.Price;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ActionTest extends ServerTestBase {

    // Steve's "shop" with its diamond at slot 10; the left-click action runs "say bought".
    Action shop() {
        shopWithDiamond();
        Action action = item("shop", 10).getOnLeftClick();
        action.getCommands().add("say bought");
        run("join Alex");
        return action;
    }

    /**
     * Cuts the line that starts at "money" out of the "show" output, for example "money 2.0,
     * points 0".
     */
    String balances(String player) {
        String show = run("show " + player);
        return show.substring(show.indexOf("money"), show.indexOf('\n', show.indexOf("money")));
    }

    @Test
    void eachClickTypeRunsItsOwnActionAndNothingMovesInOrOut() {
        shopWithDiamond();
        for (ClickType type : ClickType.values())
            item("shop", 10).getAction(type).getCommands().add("say " + type + "!");
        run("join Alex", "give Alex EMERALD", "Alex /gui open shop");
        for (ClickType type : ClickType.values()) {
            String out = run("Alex click 10 " + type);
            assertTrue(out.startsWith("[Steve] [CONSOLE] " + type + "!\n"), out);
            assertEquals(3, out.split("\n").length, out);
        }
        // Clicks on empty GUI slots and in Alex's own inventory print nothing and are cancelled in
        // VIEW mode, so the diamond stack and the emerald both stay where they were.
        assertEquals("", run("Alex click 11", "Alex click inv 0 SHIFT_LEFT", "Alex click inv 0", "Alex click 12"));
        assertEquals("window \"shop\" (27): 10=DIAMOND x5\n", window("Alex"));
        assertTrue(run("show Alex").contains("inventory: 0=EMERALD x1\n"));
    }

    @Test
    void thePermissionThenTheCooldownOfThatPlayer() {
        Action action = shop();
        action.setPermission("shop.buy");
        // 90 seconds is shown as "1 minutes 30 seconds".
        action.setCooldown(90);
        run("Alex /gui open shop");
        assertEquals("[Alex] " + ACTION_NO_PERMISSION + "\n", run("Alex click 10"));
        run("Alex perm shop.buy");
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
        assertEquals("[Alex] " + ACTION_COOLDOWN.replace("%time%", "1 minutes 30 seconds") + "\n", run("Alex click 10"));
        // The cooldown is kept per player, so Steve can buy straight after Alex.
        run("Steve /gui open shop");
        assertTrue(run("Steve click 10").contains("[CONSOLE] bought"));
    }

    @Test
    void moneyIsPaidThroughVaultOrPlayerPoints() {
        Action action = shop();
        // A price of 5 fails with a balance of 0, and a balance of 7 leaves 2.0 after paying.
        action.getPrice().setMoney(5);
        run("Alex /gui open shop");
        assertEquals("[Alex] " + NOT_ENOUGH_MONEY + "\n", run("Alex click 10"));
        run("money Alex 7");
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
        assertEquals("money 2.0, points 0", balances("Alex"));

        // Under PlayerPoints the same price of 5 comes from points: 6 leaves 1 while the Vault
        // balance stays 2.0.
        action.getPrice().setEconomy("PlayerPoints");
        assertEquals("[Alex] " + NOT_ENOUGH_MONEY + "\n", run("Alex click 10"));
        run("points Alex 6");
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
        assertEquals("money 2.0, points 1", balances("Alex"));
    }

    @Test
    void moneyExpAndItemsAreTakenOnlyWhenAllAreThere() {
        Price price = shop().getPrice();
        price.setMoney(2);
        price.setExp(3);
        price.getItems().add(new ItemStack(Material.GOLD_INGOT, 4));
        run("money Alex 10", "give Alex GOLD_INGOT 3", "Alex /gui open shop");
        // Level 2 is below the 3 required. At level 5 the items fail instead (3 of 4 gold), and
        // neither money nor levels are touched.
        player("Alex").setLevel(2);
        assertEquals("[Alex] " + NOT_ENOUGH_EXP + "\n", run("Alex click 10"));
        player("Alex").setLevel(5);
        assertEquals("[Alex] " + NOT_ENOUGH_ITEMS + "\n", run("Alex click 10"));
        assertEquals("money 10.0, points 0", balances("Alex"));
        assertEquals(5, player("Alex").getLevel());

        // With 5 gold the purchase succeeds: money 10 − 2 = 8, level 5 − 3 = 2, and 5 − 4 = 1
        // ingot left.
        run("give Alex GOLD_INGOT 2");
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
        assertEquals("money 8.0, points 0", balances("Alex"));
        assertEquals(2, player("Alex").getLevel());
        assertTrue(run("show Alex").contains("inventory: 0=GOLD_INGOT x1\n"));
    }

    @Test
    void aWornItemPaysOnlyWhenDurabilityIsNotChecked() {
        Price price = shop().getPrice();
        price.getItems().add(new ItemStack(Material.IRON_SWORD));
        price.setCheckDurability(true);
        ItemStack worn = new ItemStack(Material.IRON_SWORD);
        // A damage value of 10 makes the sword worn, so it fails to count while durability is
        // checked and is taken once the check is off.
        worn.setDurability((short) 10);
        player("Alex").getInventory().addItem(worn);
        run("Alex /gui open shop");
        assertEquals("[Alex] " + NOT_ENOUGH_ITEMS + "\n", run("Alex click 10"));
        price.setCheckDurability(false);
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
        assertTrue(run("show Alex").contains("inventory: empty\n"));
    }

    @Test
    void commandsGetTheirPlaceholdersAndCloseInventoryClosesTheWindow() {
        Action action = shop();
        // %player% and %player_name% resolve to the clicker and %target% to the chosen player; the
        // stored command keeps its raw placeholders.
        action.getCommands().set(0, "say %player% pays for %target% as %player_name%");
        gui("shop").setTargetPlayerOption(TargetPlayerOption.OPTIONAL);
        run("Alex /gui open shop Steve");
        assertTrue(run("Alex click 10").contains("[Alex] [CONSOLE] Alex pays for Steve as Alex\n"));
        assertFalse(window("Alex").isEmpty());
        // With close-inventory on, the click also closes Alex's window, so window() returns "".
        action.setCloseInv(true);
        run("Alex click 10");
        assertEquals("", window("Alex"));
        assertEquals(Collections.singletonList("say %player% pays for %target% as %player_name%"), action.getCommands());
    }
}
