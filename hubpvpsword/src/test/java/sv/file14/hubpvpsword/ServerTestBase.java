/*
 * Base for the plugin's tests on a scripted CraftServer, one server per test in a temporary
 * folder. start optionally rewrites config.yml, loads the plugin from target/classes, starts the
 * server and registers a listener. That listener records the enter and exit events in events. run
 * feeds harness commands and returns their joined output; the other helpers look up players,
 * plugin data and the sword.
 */
package sv.file14.hubpvpsword;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import sv.file14.hubpvpsword.api.event.PlayerEnterPvPModeEvent;
import sv.file14.hubpvpsword.api.event.PlayerExitPvPModeEvent;
import sv.file14.hubpvpsword.player.PvpPlayerData;

abstract class ServerTestBase {

    /**
     * Used as a pair, this edit turns wait-before-start off.
     */
    static final String WAIT = "wait-before-start: true", NO_WAIT = "wait-before-start: false";

    @TempDir
    Path root;
    CraftServer server;
    Core plugin;
    /**
     * JUnit makes a new instance per test method by default, so this list starts empty in each
     * test.
     */
    final List<String> events = new ArrayList<>();

    // Starts the server; each pair of edits replaces text in the shipped config.yml first.
    void start(String... edits) throws Exception {
        if (edits.length > 0)
            writeConfig(edits);
        // Any logged record carrying an exception fails the test; records are still let through.
        Logger.getLogger("Minecraft").setFilter(record -> {
            assertNull(record.getThrown());
            return true;
        });
        server = new CraftServer(root.toFile());
        // load returns the plugin's instance, kept so tests can read its config and managers.
        plugin = (Core) server.load(new File("target/classes"));
        server.start();
        // Registered after start, so only events from then on are recorded.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onEnter(PlayerEnterPvPModeEvent event) {
                events.add("enter " + event.getPlayer().getName());
            }

            @EventHandler
            public void onExit(PlayerExitPvPModeEvent event) {
                events.add("exit " + event.getPlayer().getName());
            }
        }, plugin);
    }

    /**
     * Edits come as pairs of search text and replacement, applied in order to the shipped config;
     * an odd count throws ArrayIndexOutOfBoundsException on the last text.
     */
    void writeConfig(String... edits) throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
        for (int i = 0; i < edits.length; i += 2) {
            // Each search text must occur, or the test fails naming it; replace changes every
            // occurrence, not just the first.
            assertTrue(config.contains(edits[i]), edits[i]);
            config = config.replace(edits[i], edits[i + 1]);
        }
        // Writing before start makes the plugin find this file instead of saving its default, and
        // CommandTest also calls this while the server runs.
        Files.write(Files.createDirectories(root.resolve("plugins/HubPvPSword")).resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
    }

    @AfterEach
    void stopServer() {
        // null when the test failed before the server was created.
        if (server != null)
            server.stop();
    }

    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(server.run(line));
        return out.toString();
    }

    // Joins in the default world, waits for the sword and holds it until PvP mode is on.
    String enterPvp(String name) {
        // 8 ticks deliver the sword. Switching to slot 1 and back makes a held-slot change on the
        // sword's slot, and 80 ticks cover any wait and the countdown.
        return run("join " + name, "tick 8", name + " hold 1", name + " hold 0", "tick 80");
    }

    Player player(String name) {
        // Bukkit.getPlayer also matches a name by prefix, so with one matching player it returns
        // that player.
        return Bukkit.getPlayer(name);
    }

    PvpPlayerData data(String name) {
        return plugin.getPlayerManager().getPlayerData(player(name));
    }

    ItemStack sword() {
        return plugin.getSwordManager().getSword().getItem();
    }

    static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so pieces minus one is the number of
        // occurrences; "a x b x" split on "x" gives three pieces, count 2. Pattern.quote makes
        // text such as "[Steve]" match literally.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
