/*
 * Tests for a GUI's settings window, driven through a scripted server. Clicking a settings slot
 * closes the window and waits for a chat answer. The answer is applied on the next tick and can
 * rename, retitle, resize, set a permission or alias, or make a clone. Invalid answers are refused
 * with a message, and restarts show what was written to disk.
 */
package de.rentavio.GUIPlus;

import static de.rentavio.GUIPlus.storage.Messages.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.GUI;

import java.util.Collections;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class SettingsTest extends ServerTestBase {

    @Test
    void promptsChangeTheSettingsAndTheyAreStored() throws Exception {
        // Creating "shop" leaves Steve in its settings window, so the next click hits a settings
        // slot; Alex is there to see whether later chat gets through.
        run("join Steve", "op Steve", "join Alex", "Steve /gui create shop");
        // Clicking the name slot only prompts; the window is closed while the answer is awaited.
        assertEquals("[Steve] " + GUI_NEW_NAME + "\n", run("Steve click 10"));
        assertEquals("", window("Steve"));
        // An accepted answer prints nothing; the change shows on the reopened window after the
        // tick.
        assertEquals("", say("Steve", "store"));
        run("Steve click 11");
        say("Steve", "&6Store");
        run("Steve click 12");
        say("Steve", "54");
        run("Steve click 13");
        say("Steve", "store.use");
        run("Steve click 14");
        say("Steve", "market");
        // Two clicks on the target-player slot bring it to REQUIRED; the third click gives NONE
        // and the fourth OPTIONAL, so the option cycles instead of asking in chat.
        run("Steve click 15", "Steve click 15");
        assertEquals("window \"§9store\" (27): 10=NAME_TAG x1 \"§9Name\" [store], 11=PAPER x1 \"§9Title\" [§6Store], "
                + "12=CHEST x1 \"§9Size\" [54], 13=BARRIER x1 \"§9Permission\" [store.use], 14=COMMAND_BLOCK x1 \"§9Alias\" [market], "
                + "15=PLAYER_HEAD x1 \"§9Target player\" [REQUIRED], 19=BOOK x1 \"§9Half clone\" [§7without actions], "
                + "20=WRITABLE_BOOK x1 \"§9Full clone\" [§7with actions], 26=ANVIL x1 \"§9Drag editor\"\n", window("Steve"));
        run("Steve click 15");
        assertEquals(TargetPlayerOption.NONE, gui("store").getTargetPlayerOption());
        run("Steve click 15", "Steve close");
        // Once the window is closed and no prompt is waiting, chat goes to the other players again
        // instead of being taken as an answer.
        assertTrue(run("Steve say hello").contains("[Alex] <Steve> hello"));

        // Everything asserted below must have come back from the stored files, and the old name
        // "shop" no longer resolves.
        restart();
        GUI gui = gui("store");
        assertEquals("§6Store", gui.getTitle());
        assertEquals(54, gui.getSize());
        assertEquals("store.use", gui.getPermission());
        assertEquals("market", gui.getAlias());
        assertEquals(TargetPlayerOption.OPTIONAL, gui.getTargetPlayerOption());
        assertNull(gui("shop"));
    }

    @Test
    void aWrongSizeATakenNameAndATakenAliasAreRefused() {
        // The second create leaves Steve in the window of "store"; "shop" gets an alias directly
        // so that the alias can be tested as taken.
        run("join Steve", "op Steve", "Steve /gui create shop", "Steve close", "Steve /gui create store");
        gui("shop").setAlias("market");
        run("Steve click 12");
        // A non-number is refused without reopening the window.
        assertEquals("[Steve] " + NO_NUMBER + "\n", say("Steve", "big"));
        assertEquals("", window("Steve"));
        // A number is refused when the size is wrong, and the window reopens with the old size 27;
        // 30 and 63 are refused here while 54 was accepted in the previous test.
        assertEquals("[Steve] " + WRONG_SIZE + "\n", say("Steve", "30"));
        assertTrue(window("Steve").contains("\"§9Size\" [27]"));
        run("Steve click 12");
        assertEquals("[Steve] " + WRONG_SIZE + "\n", say("Steve", "63"));
        run("Steve click 10");
        // "SHOP" collides with "shop", so name checks ignore case.
        assertEquals("[Steve] " + NAME_TAKEN + "\n", say("Steve", "SHOP"));
        run("Steve click 14");
        assertEquals("[Steve] " + ALIAS_TAKEN + "\n", say("Steve", "market"));
        run("Steve click 19");
        // Slot 19 is the half clone, and a clone's name must also be free.
        assertEquals("[Steve] " + NAME_TAKEN + "\n", say("Steve", "store"));
        // After every refusal, name, size and alias are unchanged.
        assertTrue(window("Steve").startsWith("window \"§9store\" (27): 10=NAME_TAG x1 \"§9Name\" [store]"));
        assertEquals(27, gui("store").getSize());
        assertNull(gui("store").getAlias());
    }

    @Test
    void aFullCloneCopiesTheActionsAndAHalfCloneOnlyTheItems() throws Exception {
        shopWithDiamond();
        // The click action is added in memory only; the clone must still copy it and the following
        // saves must store it.
        item("shop", 10).getOnLeftClick().getCommands().add("say bought");
        gui("shop").setAlias("market");
        run("Steve /gui edit shop", "Steve click 20");
        assertEquals("[Steve] " + GUI_CLONED + "\n", say("Steve", "full"));
        // After cloning, the window returns to the source GUI.
        assertTrue(window("Steve").startsWith("window \"§9shop\""));
        run("Steve click 19");
        say("Steve", "half");

        restart();
        // The full clone keeps the command but not the alias.
        assertEquals(Collections.singletonList("say bought"), item("full", 10).getOnLeftClick().getCommands());
        assertNull(gui("full").getAlias());
        assertEquals(Material.DIAMOND, item("half", 10).getItemStack().getType());
        // The half clone copies the item but starts with no commands.
        assertTrue(item("half", 10).getOnLeftClick().getCommands().isEmpty());
        // The source keeps its command.
        assertEquals(Collections.singletonList("say bought"), item("shop", 10).getOnLeftClick().getCommands());
    }
}
