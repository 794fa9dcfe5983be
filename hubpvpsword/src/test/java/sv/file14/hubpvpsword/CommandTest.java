/*
 * Command tests for /BH and its other name /hubpvpsword. Help is only for admins, and an op
 * counts; about is for anyone. reload and equip need a player sender. reload rereads config.yml
 * from disk. equip gives the sword only in enabled worlds and starts the countdown when the
 * sword's slot is already held.
 */
package sv.file14.hubpvpsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import sv.file14.hubpvpsword.api.API;

class CommandTest extends ServerTestBase {

    static final String HELP = " §b§lHubPvPSword Help";
    static final String NO_PERMISSION = "§cYou do not have permission to do that.";
    static final String PLAYER_ONLY = "[console] §cYou must be a player to execute this command.";

    @Test
    void helpIsForAdminsAndAboutForAnyone() throws Exception {
        start();
        run("join Steve", "join Alex", "op Alex");
        assertEquals("[Steve] " + NO_PERMISSION + "\n", run("Steve /BH"));
        // An unknown subcommand falls back to help, so it needs the same permission.
        assertEquals("[Steve] " + NO_PERMISSION + "\n", run("Steve /hubpvpsword what"));
        assertTrue(run("Alex /BH").startsWith("[Alex] " + HELP));
        assertTrue(run("Alex /hubpvpsword what").startsWith("[Alex] " + HELP));
        assertTrue(run("/BH").startsWith("[console] " + HELP));
        // The about text is sent to a player without admin rights.
        assertTrue(run("Steve /BH about").contains("[Steve] §bHubPvPSword 1.0 §7is created by"));
        // The console is refused before any permission check shows.
        assertEquals(PLAYER_ONLY + "\n", run("/BH reload"));
        assertEquals(PLAYER_ONLY + "\n", run("/hubpvpsword equip"));
    }

    @Test
    void reloadNeedsAdminReadsTheConfigAgainAndKeepsPlayersWorking() throws Exception {
        start(WAIT, NO_WAIT);
        run("join Steve", "tick 8");
        assertEquals("[Steve] " + NO_PERMISSION + "\n", run("Steve /BH reload"));

        // The config on disk is rewritten while the server runs, changing the equip message; only
        // a reload makes the plugin see it.
        writeConfig(WAIT, NO_WAIT, "§aYou got the %sword%§a.", "Here is your %sword%");
        run("Steve perm HubPvPSword.admin");
        assertTrue(run("Steve /BH reload").endsWith("[Steve] §aSuccessfull reload.\n"));
        assertTrue(run("Steve /BH equip").contains("[Steve] Here is your §bPvP Sword"));
        // After the reload the countdown still works for a player who joined before it.
        assertTrue(run("Steve hold 1", "Steve hold 0", "tick 61").contains("[Steve] §cPvP mode is on!"));
        assertTrue(API.isInPvPMode(player("Steve")));
    }

    @Test
    void equipGivesTheSwordInEnabledWorldsAndTogglesWhenItsSlotIsHeld() throws Exception {
        start(WAIT, NO_WAIT);
        // Alex joins world "other", which is not in enabled-worlds. Bob holds slot 4 so that
        // receiving the sword does not start a countdown.
        run("join Steve", "join Alex other", "join Bob", "Bob hold 4");
        assertEquals("[Alex] §cHubPvPSword is not enabled in this world!\n", run("Alex /BH equip"));
        assertNull(player("Alex").getInventory().getItem(0));

        // "get" and "give" work as well as "equip". The message arrives within 30 ticks and the
        // sword lands in slot 0.
        assertEquals("[Bob] §aYou got the §bPvP Sword§a.\n", run("Bob /BH get", "tick 30"));
        assertEquals(sword(), player("Bob").getInventory().getItem(0));

        // Steve is still on slot 0, so getting the sword starts the countdown at 3 within one
        // tick.
        assertTrue(run("Steve /BH give", "tick 1").endsWith("[Steve] §7PvP mode in §c3§7...\n[Steve] sound BLOCK_NOTE_BLOCK_HAT\n"));
    }
}
