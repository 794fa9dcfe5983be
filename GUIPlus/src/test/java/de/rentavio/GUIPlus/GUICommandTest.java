/*
 * Tests the /gui command and GUI aliases from end to end. One test edits a GUI and opens it by
 * alias after a restart. Others cover permission, usage and unknown-name errors, case-insensitive
 * names and aliases, and per-viewer placeholders in the title, display name and lore. The rest
 * cover how a target player is chosen under each option, and that a GUI with a player head
 * refreshes the viewer's inventory once, ten ticks after opening.
 */
package de.rentavio.GUIPlus;

import static de.rentavio.GUIPlus.storage.Messages.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.OpenMode;
import de.rentavio.GUIPlus.gui.item.GItem;

import java.lang.reflect.Proxy;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GUICommandTest extends ServerTestBase {

    @Test
    void guiMadeInOneRunOpensInTheNextWithItemsSettingsAndActions() throws Exception {
        shopWithDiamond();
        // Slot 11 of the settings window asks for the title and slot 14 for the alias; "&a" in the
        // chat answer becomes the colour code §a.
        run("Steve /gui edit shop", "Steve click 11");
        say("Steve", "&aShop");
        run("Steve click 14");
        say("Steve", "market");
        item("shop", 10).getOnLeftClick().getCommands().add("say bought");
        run("Steve close");

        // restart reloads everything from the stored files, so Alex's alias command proves that
        // the settings and the action were saved.
        restart();
        run("join Alex", "Alex /market");
        assertEquals("window \"§aShop\" (27): 10=DIAMOND x5\n", window("Alex"));
        assertTrue(run("Alex click 10").contains("[CONSOLE] bought"));
    }

    @Test
    void createAndEditNeedThePermissionANameAndAKnownGui() {
        run("join Steve", "join Alex", "op Steve");
        assertEquals("[Alex] " + NO_PERMISSION + "\n", run("Alex /gui create shop"));
        assertEquals("[Steve] " + USAGE + "\n", run("Steve /gui create"));
        assertEquals("[Steve] " + USAGE + "\n", run("Steve /gui"));
        assertEquals("[Steve] " + UNKNOWN_GUI + "\n", run("Steve /gui edit shop"));

        assertEquals("[Steve] " + GUI_CREATED + "\n", run("Steve /gui create shop"));
        assertTrue(window("Steve").startsWith("window \"§9shop\" (27): 10=NAME_TAG x1 \"§9Name\" [shop]"));
        run("Steve close");
        // "SHOP" clashes with "shop", so GUI names are compared without regard to case.
        assertEquals("[Steve] " + NAME_TAKEN + "\n", run("Steve /gui create SHOP"));
        assertEquals("", run("Steve /gui edit shop"));
        assertTrue(window("Steve").startsWith("window \"§9shop\" (27)"));
        assertEquals("[Alex] " + NO_PERMISSION + "\n", run("Alex /gui edit shop"));
    }

    @Test
    void openAndAliasShowTheTitleAndItemsBehindTheGuisPermission() {
        shopWithDiamond();
        GUI gui = gui("shop");
        // %player_name% is resolved for each viewer in the title, the display name and the lore.
        gui.setTitle("%player_name%'s shop");
        gui.setAlias("market");
        gui.setPermission("shop.use");
        GItem diamond = item("shop", 10);
        diamond.setDisplayName("%player_name%'s gem");
        diamond.getLore().add("for %player_name%");
        diamond.update();
        run("join Alex");
        assertEquals("[Alex] " + NO_PERMISSION + "\n", run("Alex /gui open shop"));
        // The alias is blocked by the same permission, and once it is granted the upper-case
        // "/MARKET" works too.
        assertEquals("[Alex] " + NO_PERMISSION + "\n", run("Alex /market"));
        assertEquals("", window("Alex"));

        run("Alex perm shop.use");
        assertEquals("", run("Alex /MARKET"));
        assertEquals("window \"Alex's shop\" (27): 10=DIAMOND x5 \"Alex's gem\" [for Alex]\n", window("Alex"));
        run("Alex close", "Alex /gui open shop");
        assertEquals("window \"Alex's shop\" (27): 10=DIAMOND x5 \"Alex's gem\" [for Alex]\n", window("Alex"));
    }

    @Test
    void theTargetPlayerIsTakenAsTheOptionSays() {
        shopWithDiamond();
        item("shop", 10).getOnLeftClick().getCommands().add("say %player% for %target%");
        // Under the GUI's default option the given name is ignored and the clicker is his own
        // target.
        run("join Alex", "Alex /gui open shop Steve");
        assertTrue(run("Alex click 10").contains("[CONSOLE] Alex for Alex"));

        gui("shop").setTargetPlayerOption(TargetPlayerOption.OPTIONAL);
        // Under OPTIONAL an offline or unknown name is refused instead of being ignored.
        assertEquals("[Alex] " + PLAYER_NOT_FOUND + "\n", run("Alex /gui open shop Herobrine"));
        run("Alex /gui open shop Steve");
        assertTrue(run("Alex click 10").contains("[CONSOLE] Alex for Steve"));

        gui("shop").setTargetPlayerOption(TargetPlayerOption.REQUIRED);
        // Under REQUIRED, opening without a name is refused and no window opens.
        assertEquals("[Alex] " + TARGET_REQUIRED + "\n", run("Alex close", "Alex /gui open shop"));
        assertEquals("", window("Alex"));
    }

    @Test
    void aGuiHoldingAPlayerHeadRefreshesTheViewersInventoryTenTicksAfterOpening() {
        run("join Steve");
        Player steve = player("Steve");
        int[] updates = {0};
        // The proxy forwards every call to Steve's real Player and counts updateInventory calls
        // along the way.
        Player viewer = (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Player.class}, (proxy, method, args) -> {
            if (method.getName().equals("updateInventory"))
                updates[0]++;
            return method.invoke(steve, args);
        });
        GUI gui = new GUI("heads", "heads");
        gui.getItems().put(3, new GItem(new ItemStack(Material.PLAYER_HEAD)));
        new GUIManager(viewer, gui, OpenMode.VIEW);
        // Constructing the GUIManager opens the GUI. With a player head inside, nothing happens by
        // tick 9 and exactly one refresh comes at tick 10.
        run("tick 9");
        assertEquals(0, updates[0]);
        run("tick");
        assertEquals(1, updates[0]);

        gui.getItems().put(3, new GItem(new ItemStack(Material.DIAMOND)));
        new GUIManager(viewer, gui, OpenMode.VIEW);
        // With only a diamond, 20 more ticks bring no further refresh.
        run("tick 20");
        assertEquals(1, updates[0]);
    }
}
