/*
 * Tests the layout editor, where the GUI's own window is filled by moving stacks in from the
 * player's inventory. Stacks placed while the window is open become the GUI's items only when it
 * closes, and they are then written to the GUI's file. A slot whose stack was left untouched keeps
 * its existing GItem with its actions, a changed or moved stack becomes a new GItem, and emptied
 * slots are removed. A right click on a placed item opens that item's menu, whose Back button
 * returns to the layout.
 */
package de.rentavio.GUIPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.GUIPlus.gui.item.GItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DragEditorTest extends ServerTestBase {

    @Test
    void itemsPutIntoTheWindowAreTheGuisItemsOnceItClosesAndAreStored() throws Exception {
        // Steve is made operator so that he may create the GUI; clicking slot 26 of the new
        // settings window opens the empty 27-slot layout.
        run("join Steve", "op Steve", "Steve /gui create shop", "Steve click 26");
        assertEquals("window \"shop\" (27): empty\n", window("Steve"));
        run("give Steve DIAMOND 5", "give Steve PLAYER_HEAD", "give Steve GOLD_INGOT 2", "Steve click inv 0", "Steve click 10",
                "Steve click inv 1", "Steve click 12");
        // While the window stays open, the placed stacks are not yet part of the GUI.
        assertTrue(gui("shop").getItems().isEmpty());

        run("Steve click inv 2", "Steve click 12 RIGHT");
        assertEquals("window \"shop\" (27): 10=DIAMOND x5, 12=GOLD_INGOT x2\n", window("Steve"));
        run("Steve close");
        // Closing takes slots 10 and 12 into the GUI and saves them, so the file names the gold
        // ingot.
        assertEquals(new HashSet<>(Arrays.asList(10, 12)), gui("shop").getItems().keySet());
        assertTrue(stored("shop").contains("type: GOLD_INGOT"));

        // In the layout, a right click on an item opens the 45-slot item menu with that item at
        // slot 4.
        run("Steve /gui edit shop", "Steve click 26", "Steve click 10 RIGHT");
        assertTrue(window("Steve").startsWith("window \"§9Item\" (45): 4=DIAMOND x5, 10=NAME_TAG"));
    }

    @Test
    void aSlotKeepsItsItemWhileItsStackIsUntouchedTakesAChangedStackAndEmptySlotsAreDropped() {
        shopWithDiamond();
        GItem gold = new GItem(new ItemStack(Material.GOLD_INGOT));
        gold.getOnLeftClick().getCommands().add("say gold");
        gui("shop").getItems().put(11, gold);
        item("shop", 10).getOnLeftClick().getCommands().add("say diamond");
        // The diamond is picked up from 10 and put down at 13, while the gold at 11 is left alone.
        run("Steve /gui edit shop", "Steve click 26", "Steve click 10", "Steve click 13", "Steve close");

        assertNull(item("shop", 10));
        assertSame(gold, item("shop", 11));
        assertEquals(Material.DIAMOND, item("shop", 13).getItemStack().getType());
        // The moved diamond is a new GItem, so it lost the "say diamond" command.
        assertTrue(item("shop", 13).getOnLeftClick().getCommands().isEmpty());

        // A left click picks up all five and a right click puts one back, so the changed slot is
        // taken as a new stack of 1.
        run("Steve /gui edit shop", "Steve click 26", "Steve click 13", "Steve click 13 RIGHT", "Steve close");
        assertEquals(1, item("shop", 13).getItemStack().getAmount());
    }

    @Test
    void theItemMenuOpensOnARightClickAndItsBackButtonKeepsTheItemAndItsActions() {
        shopWithDiamond();
        GItem diamond = item("shop", 10);
        diamond.getOnLeftClick().getCommands().add("say bought");
        itemMenu();
        assertEquals("window \"§9Item\" (45): 4=DIAMOND x5, 10=NAME_TAG x1 \"§9Display name\" [null], 11=WRITABLE_BOOK x1 \"§9Lore\", "
                + "28=LEVER x1 \"§9Left click\", 29=LEVER x1 \"§9Shift left click\", 31=LEVER x1 \"§9Middle click\", "
                + "33=LEVER x1 \"§9Right click\", 34=LEVER x1 \"§9Shift right click\", 44=ARROW x1 \"§9Back\"\n", window("Steve"));

        // Back returns to the layout and keeps the same GItem object with its command, and a
        // second round trip does not replace it either.
        run("Steve click 44");
        assertEquals("window \"shop\" (27): 10=DIAMOND x5\n", window("Steve"));
        assertSame(diamond, item("shop", 10));
        assertEquals(Collections.singletonList("say bought"), diamond.getOnLeftClick().getCommands());
        run("Steve click 10 RIGHT");
        assertTrue(window("Steve").startsWith("window \"§9Item\""));
        run("Steve click 44", "Steve close");
        assertSame(diamond, item("shop", 10));
    }
}
