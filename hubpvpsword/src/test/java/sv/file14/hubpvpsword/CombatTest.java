/*
 * Combat tests for the PvP sword on a scripted server. Players hurt each other only while both are
 * in PvP mode, and blocked commands are refused. They also cover the magic spell: damage,
 * particles, recharge through the experience bar, the low-health shield, blocks and two config
 * switches. Death and respawn, and the guards keeping the kit in place, are covered as well. Most
 * tests first edit the shipped config through start or duel.
 */
package sv.file14.hubpvpsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import sv.file14.hubpvpsword.api.API;

class CombatTest extends ServerTestBase {

    /**
     * The sound line printed for Steve when the spell is fired.
     */
    static final String SHOOT = "[Steve] sound ENTITY_BLAZE_SHOOT";

    // Steve and Alex in PvP mode, Alex 3 blocks in front of Steve's aim.
    void duel(String... edits) throws Exception {
        // The edits are applied to the config before the server starts.
        start(edits);
        enterPvp("Steve");
        enterPvp("Alex");
        run("Alex tp 0.5 64 3.5");
    }

    @Test
    void playersHurtEachOtherOnlyBothInPvpModeAndBlockedCommandsAreRefused() throws Exception {
        // With wait-before-start off, Steve ends up in PvP mode while Alex only joins.
        start(WAIT, NO_WAIT);
        enterPvp("Steve");
        run("join Alex");
        // Alex is not in PvP mode, so neither hit lands in either direction.
        assertEquals("Steve could not hurt Alex\n", run("Steve attack Alex"));
        assertEquals("Alex could not hurt Steve\n", run("Alex attack Steve"));
        // /spawn is blocked only in PvP mode; for Alex it goes through to the server, which has no
        // such command.
        assertTrue(run("Alex /spawn").contains("Unknown command"));
        assertEquals("[Steve] §cYou cannot use this command in PvP mode.\n", run("Steve /spawn"));
        // "/spawn home" is not blocked, so the block matches the whole command and not its first
        // word.
        assertTrue(run("Steve /spawn home").contains("Unknown command"));

        // Alex waits for the sword, then switches off its slot and back to start the countdown; 80
        // ticks covers it. A plain hit then takes 2 health, 20 to 18.
        run("tick 8", "Alex hold 1", "Alex hold 0", "tick 80");
        assertEquals("Steve hit Alex: health 18.0\n", run("Steve attack Alex"));
    }

    @Test
    void spellHitsAPlayerInPvpModeAndRechargesOverItsTime() throws Exception {
        duel(WAIT, NO_WAIT);
        // Alex is 3 blocks ahead, and within 5 ticks the spell takes 4 health, 20 to 16.
        assertEquals(SHOOT + "\n", run("Steve use"));
        String out = run("tick 5");
        assertEquals(16, player("Alex").getHealth());
        assertTrue(out.contains("[Alex] sound ENTITY_PLAYER_HURT"));
        assertTrue(out.contains("SMOKE_NORMAL x"));
        assertTrue(out.contains("SPELL_WITCH x"));
        assertTrue(out.contains("FLAME x50"));

        // A second use while recharging does nothing, and the experience bar shows the progress.
        // The recharge ends between 55 and 65 ticks after the first shot, then the bar returns to
        // 0 and the spell fires again.
        assertEquals("", run("Steve use", "tick 50"));
        assertTrue(player("Steve").getExp() > 0);
        assertTrue(run("tick 10").contains("[Steve] sound ENTITY_EXPERIENCE_ORB_PICKUP"));
        assertEquals(0, player("Steve").getExp());
        assertEquals(SHOOT + "\n", run("Steve use"));
    }

    @Test
    void spellLeavesALowPlayerAtOneHealthBehindTheShield() throws Exception {
        duel(WAIT, NO_WAIT);
        // At 3 health a 4-damage spell would kill, so Alex is left at 1 and the shield sound and
        // CRIT_MAGIC particles play instead.
        player("Alex").setHealth(3);
        String out = run("Steve use", "tick 15");
        assertEquals(1, player("Alex").getHealth());
        assertTrue(out.contains("[Alex] sound ITEM_SHIELD_BLOCK"));
        assertTrue(out.contains("CRIT_MAGIC x"));
    }

    @Test
    void spellPassesPlayersOutsidePvpModeAndStopsAtBlocks() throws Exception {
        duel(WAIT, NO_WAIT);
        // Alex leaves PvP mode after 61 ticks on slot 1. The stone at (0,65,2) lies between the
        // two, so the spell explodes there and Alex stays at 20.
        run("Alex hold 1", "tick 61", "block world 0 65 2 STONE");
        assertFalse(API.isInPvPMode(player("Alex")));
        String out = run("Steve use", "tick 30");
        assertTrue(out.contains("[Steve] sound ENTITY_GENERIC_EXPLODE"));
        assertTrue(out.contains("ITEM_CRACK x300"));
        assertEquals(20, player("Alex").getHealth());

        // With the block gone and 60 ticks for the recharge, Alex re-enters PvP mode and the spell
        // reaches him again: 20 to 16.
        run("block world 0 65 2 AIR", "tick 60", "Alex hold 0", "tick 61");
        assertFalse(run("Steve use", "tick 30").contains("ENTITY_GENERIC_EXPLODE"));
        assertEquals(16, player("Alex").getHealth());
    }

    @Test
    void spellGoesThroughBlocksWhenSet() throws Exception {
        // With go-through-blocks on, the same stone no longer stops the spell.
        duel(WAIT, NO_WAIT, "go-through-blocks: false", "go-through-blocks: true");
        run("block world 0 65 2 STONE", "Steve use", "tick 10");
        assertEquals(16, player("Alex").getHealth());
    }

    @Test
    void spellNeedsThePermissionWhenUsePermissionIsOn() throws Exception {
        // With use-permission on, using the sword without HubPvPSword.Magic-Spell does nothing,
        // not even a message.
        duel(WAIT, NO_WAIT, "use-permission: false", "use-permission: true");
        assertEquals("", run("Steve use"));
        run("Steve perm HubPvPSword.Magic-Spell");
        assertEquals(SHOOT + "\n", run("Steve use"));
    }

    @Test
    void deathEndsPvpModeAndRespawnsAtOnceWithoutTheKitInTheDrops() throws Exception {
        duel(WAIT, NO_WAIT);
        // Slot 3 starts the leave countdown, but Steve dies 5 ticks in. The kit is kept out of the
        // drops, the respawn is immediate, PvP mode ends and the held slot is moved to 1.
        String out = run("Steve hold 3", "tick 5", "Steve die Alex");
        assertTrue(out.contains("[console] §cSteve §7was killed by §cAlex§7."));
        assertTrue(out.contains("Steve dropped: nothing\nSteve respawned"));
        assertFalse(API.isInPvPMode(player("Steve")));
        assertEquals(1, player("Steve").getInventory().getHeldItemSlot());

        // Two ticks later the sword is back in slot 0 without armour, and holding its slot again
        // enters and leaves as usual.
        run("tick 2");
        assertEquals(sword(), player("Steve").getInventory().getItem(0));
        assertNull(player("Steve").getInventory().getHelmet());
        assertTrue(run("Steve hold 0", "tick 61").contains("PvP mode is on!"));
        assertTrue(run("Steve hold 2", "tick 1").contains("Leaving PvP mode in §a3"));
    }

    @Test
    void respawnKeepsPvpModeOnlyWithTheSwordSlotHeld() throws Exception {
        // With both death switches off, the kit shows up in the drops and the respawn has to be
        // done by hand. Steve still holds the sword slot, so he keeps PvP mode and the armour.
        duel(WAIT, NO_WAIT, "Deactivate-PvP-Mode: true", "Deactivate-PvP-Mode: false", "instant-respawn: true", "instant-respawn: false");
        assertTrue(run("Steve die").contains("DIAMOND_HELMET"));
        run("Steve respawn", "tick 2");
        assertTrue(API.isInPvPMode(player("Steve")));
        assertEquals(plugin.getSwordManager().getHelmet().getItem(), player("Steve").getInventory().getHelmet());

        // Alex dies 5 ticks into the leave countdown, away from the sword slot, so after
        // respawning he is out of PvP mode with only the sword.
        run("Alex hold 1", "tick 5", "Alex die", "Alex respawn", "tick 2");
        assertFalse(API.isInPvPMode(player("Alex")));
        assertEquals(sword(), player("Alex").getInventory().getItem(0));
        assertNull(player("Alex").getInventory().getHelmet());
        run("Alex hold 0", "tick 61");
        assertTrue(run("Alex hold 2", "tick 1").contains("Leaving PvP mode in §a3"));
    }

    @Test
    void theKitCannotBeClickedDroppedOrSwappedAway() throws Exception {
        // The default config, with all kit guards on.
        start();
        run("join Steve", "tick 8");
        // Clicking the sword's slot leaves it in place.
        run("Steve click inv 0");
        assertEquals(sword(), player("Steve").getInventory().getItem(0));
        assertEquals("Steve could not drop DIAMOND_SWORD x1 \"§bPvP Sword\"\n", run("Steve drop"));
        run("Steve swap");
        assertEquals(sword(), player("Steve").getInventory().getItemInMainHand());
    }

    @Test
    void theKitMovesFreelyWithTheSwitchesOff() throws Exception {
        // The three prevent switches are turned off.
        start("inventory-click:\n  prevent: true", "inventory-click:\n  prevent: false", "player-drop:\n  prevent: true",
                "player-drop:\n  prevent: false", "player-swap-hand-items:\n  prevent: true", "player-swap-hand-items:\n  prevent: false");
        // The sword can now go to the off hand and back.
        run("join Steve", "tick 8", "Steve swap");
        assertEquals(sword(), player("Steve").getInventory().getItemInOffHand());
        // A click now picks the sword up onto the cursor.
        run("Steve swap", "Steve click inv 0");
        assertEquals(sword(), player("Steve").getItemOnCursor());
        // The sword is placed in slot 3 and that slot is held, so the drop goes through.
        run("Steve click inv 3", "Steve hold 3", "Steve hold 0", "Steve hold 3");
        assertTrue(run("Steve drop").startsWith("Steve dropped DIAMOND_SWORD"));
    }
}
