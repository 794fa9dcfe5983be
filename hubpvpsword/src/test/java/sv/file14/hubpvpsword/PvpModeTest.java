/*
 * Tests for PvP mode. On start the shipped config is saved and read; joining resets a player in an
 * enabled world and gives the sword, and quitting drops their data. Holding the sword slot counts
 * down into the mode and switching away counts down out of it; switching before the end cancels.
 * Enter and exit events are recorded in events.
 */
package sv.file14.hubpvpsword;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import sv.file14.hubpvpsword.api.API;
import sv.file14.hubpvpsword.player.PvpPlayerData;

class PvpModeTest extends ServerTestBase {

    @Test
    void startSavesAndLoadsTheConfigAndStopTakesTheKitOff() throws Exception {
        start();
        // On first start the shipped config.yml is copied unchanged into the plugin's folder.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
                Files.readAllBytes(root.resolve("plugins/HubPvPSword/config.yml")));
        assertEquals(Collections.singletonList("world"), plugin.getList("enabled-worlds"));
        assertEquals(3, plugin.getInt("pvp-mode.activate.countdown-duration"));
        assertTrue(plugin.getBoolean("Death.Deactivate-PvP-Mode"));
        assertFalse(plugin.getBoolean("enable-metrics"));
        assertEquals("ENTITY_BLAZE_SHOOT", plugin.getString("sounds.magic-spell.shoot.sound"));

        enterPvp("Steve");
        assertEquals(plugin.getSwordManager().getHelmet().getItem(), player("Steve").getInventory().getHelmet());
        // Stopping the server takes the armour off players still online.
        server.stop();
        assertArrayEquals(new ItemStack[4], player("Steve").getInventory().getArmorContents());
    }

    @Test
    void joinClearsTheHubPlayerAndGivesTheSwordAndQuitDropsTheEntry() throws Exception {
        start(WAIT, NO_WAIT);
        // Alex joins world "other", which is not enabled, so his level and helmet are left as they
        // are.
        run("join Steve", "join Alex other");
        for (String name : Arrays.asList("Steve", "Alex")) {
            player(name).setLevel(5);
            player(name).getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        }
        // After 8 ticks Steve's level is 0, his armour is gone and the unbreakable sword sits in
        // slot 0.
        run("tick 8");
        assertEquals(0, player("Steve").getLevel());
        assertNull(player("Steve").getInventory().getHelmet());
        assertEquals(sword(), player("Steve").getInventory().getItem(0));
        assertTrue(sword().getItemMeta().isUnbreakable());
        assertEquals(5, player("Alex").getLevel());
        assertNull(player("Alex").getInventory().getItem(0));

        // Switching to the sword's slot starts a countdown task. The data is kept before quitting,
        // since the map entry goes away on quit.
        run("Steve hold 1", "Steve hold 0", "tick 1");
        PvpPlayerData data = data("Steve");
        UUID id = player("Steve").getUniqueId();
        run("quit Steve");
        assertTrue(data.getTask().isCancelled());
        assertFalse(plugin.getPlayerManager().getPlayerDataMap().containsKey(id));
        assertNull(data.getPlayer());
    }

    @Test
    void holdingTheSwordCountsDownAndEntersPvpMode() throws Exception {
        start(WAIT, NO_WAIT);
        run("join Steve", "tick 8", "Steve hold 1");
        // With no wait, 41 ticks give three note sounds counting down to 1, but the mode is not on
        // yet.
        String out = run("Steve hold 0", "tick 41");
        assertEquals(3, count(out, "[Steve] sound BLOCK_NOTE_BLOCK_HAT"));
        assertTrue(out.contains("[Steve] §7PvP mode in §c1§7..."));
        assertFalse(API.isInPvPMode(player("Steve")));

        // About 20 more ticks turn the mode on and put the kit on.
        out = run("tick 20");
        assertTrue(out.contains("[Steve] §cPvP mode is on!\n[Steve] sound BLOCK_BEACON_ACTIVATE"));
        assertTrue(API.isInPvPMode(player("Steve")));
        assertEquals(plugin.getSwordManager().getBoots().getItem(), player("Steve").getInventory().getBoots());
        // Exactly one enter event was raised.
        assertEquals(Collections.singletonList("enter Steve"), events);
    }

    @Test
    void switchingAwayBeforeOrDuringTheCountdownStopsItAndTheNextOneStarts() throws Exception {
        // The default config, with wait-before-start on.
        start();
        run("join Steve", "tick 8", "Steve hold 1");
        // Switching away within 5 ticks means no countdown message appears at all.
        assertFalse(run("Steve hold 0", "tick 5", "Steve hold 1", "tick 30").contains("PvP mode"));

        // With the wait on, the first count shows within 11 ticks.
        assertTrue(run("Steve hold 0", "tick 11").contains("PvP mode in §c3"));
        // Switching away during the countdown stops it and clears the activating flag.
        assertFalse(run("Steve hold 1", "tick 100").contains("PvP mode"));
        assertFalse(data("Steve").isActivating());

        // A fresh attempt after that works; 80 ticks covers wait and countdown.
        assertTrue(run("Steve hold 0", "tick 80").contains("PvP mode is on!"));
        assertTrue(API.isInPvPMode(player("Steve")));
    }

    @Test
    void switchingAwayInPvpModeCountsDownHealsAndLeaves() throws Exception {
        start(WAIT, NO_WAIT);
        enterPvp("Steve");
        player("Steve").setHealth(7);
        // Leaving takes three counts, then heals to full (7 to 20), takes off the armour and
        // leaves only the sword.
        String out = run("Steve hold 1", "tick 61");
        assertEquals(3, count(out, "Leaving PvP mode in"));
        assertTrue(out.contains("[Steve] §aPvP mode is off.\n[Steve] sound BLOCK_BEACON_DEACTIVATE"));
        assertFalse(API.isInPvPMode(player("Steve")));
        assertEquals(20, player("Steve").getHealth());
        assertNull(player("Steve").getInventory().getHelmet());
        assertEquals(sword(), player("Steve").getInventory().getItem(0));
        // The exit event follows the enter event.
        assertEquals(Arrays.asList("enter Steve", "exit Steve"), events);
    }

    @Test
    void switchingBackDuringTheDeactivationKeepsPvpMode() throws Exception {
        start(WAIT, NO_WAIT);
        enterPvp("Steve");
        // Switching back 25 ticks into the leave countdown cancels it, and the mode and armour
        // stay.
        String out = run("Steve hold 1", "tick 25", "Steve hold 0", "tick 100");
        assertFalse(out.contains("PvP mode is off"));
        assertTrue(API.isInPvPMode(player("Steve")));
        assertEquals(plugin.getSwordManager().getChestplate().getItem(), player("Steve").getInventory().getChestplate());

        // A later switch away starts a new countdown from 3.
        assertTrue(run("Steve hold 2", "tick 1").contains("Leaving PvP mode in §a3"));
    }
}
