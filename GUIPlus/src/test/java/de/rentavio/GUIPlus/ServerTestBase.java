package de.rentavio.GUIPlus;

import static org.junit.jupiter.api.Assertions.assertNull;

import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.item.GItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base for tests that run a server in a fresh temporary folder per test; each test starts and
 * stops its own server.
 */
abstract class ServerTestBase {

    @TempDir
    Path root;
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        // Any log record carrying an exception fails the test, so errors the server only logs
        // still show up as failures.
        Logger.getLogger("Minecraft").setFilter(record -> {
            assertNull(record.getThrown());
            return true;
        });
        server = new CraftServer(root.toFile());
        server.load(new File("target/classes"));
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Stops and starts again on the same root, so only what was written to disk survives; tests
     * use this to check stored settings.
     */
    void restart() throws Exception {
        server.stop();
        start();
    }

    /**
     * Output of each command is appended in order with nothing between them.
     */
    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(server.run(line));
        return out.toString();
    }

    // A chat answer is applied on the next tick.
    String say(String player, String text) {
        return run(player + " say " + text, "tick");
    }

    // The title line of the player's open window, or "" when none is open.
    String window(String player) {
        String show = run("show " + player);
        int i = show.indexOf("  window ");
        // The two leading spaces are skipped, so the result starts with "window ".
        return i < 0 ? "" : show.substring(i + 2);
    }

    Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    GUI gui(String name) {
        return BukkitPlugin.getInstance().getGUI(name);
    }

    GItem item(String gui, int slot) {
        return gui(gui).getItem(slot);
    }

    String stored(String gui) throws Exception {
        // The GUI is looked up by name, but the file is read as plugins/GUIPlus/<id>.yml under the
        // test root.
        return new String(Files.readAllBytes(root.resolve("plugins/GUIPlus/" + gui(gui).getId() + ".yml")), StandardCharsets.UTF_8);
    }

    // Op Steve makes "shop" with five diamonds at slot 10 through the drag editor; the window is closed again.
    void shopWithDiamond() {
        run("join Steve", "op Steve", "Steve /gui create shop", "Steve click 26", "give Steve DIAMOND 5",
                "Steve click inv 0", "Steve click 10", "Steve close");
    }

    // Opens the item menu of the item at slot 10 of "shop".
    void itemMenu() {
        run("Steve /gui edit shop", "Steve click 26", "Steve click 10 RIGHT");
    }
}
