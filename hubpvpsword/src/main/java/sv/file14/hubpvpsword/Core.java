/*
 * Starts the plugin: a remote access check runs first, then every config value is copied into five
 * maps by its Java type, and after that the sword, player, mode and spell managers, the static API
 * holder, the command executor and the listeners are built, each given this instance. Other code
 * reads settings through the typed getters, which fall back to a default when a key is missing or
 * holds another type, and reaches shared state through the manager getters. Settings are only read
 * in loadSettings, so config edits take effect when the plugin is disabled and enabled again, as
 * the reload subcommand does.
 */
package sv.file14.hubpvpsword;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import sv.file14.hubpvpsword.api.API;
import sv.file14.hubpvpsword.command.CommandRegistrar;
import sv.file14.hubpvpsword.listener.BlockedCommandListener;
import sv.file14.hubpvpsword.listener.DeathListener;
import sv.file14.hubpvpsword.listener.InventoryClickListener;
import sv.file14.hubpvpsword.listener.ItemDropListener;
import sv.file14.hubpvpsword.listener.ItemHeldListener;
import sv.file14.hubpvpsword.listener.JoinListener;
import sv.file14.hubpvpsword.listener.MagicSpellListener;
import sv.file14.hubpvpsword.listener.PvpDamageListener;
import sv.file14.hubpvpsword.listener.QuitListener;
import sv.file14.hubpvpsword.listener.RespawnListener;
import sv.file14.hubpvpsword.listener.SwapHandListener;
import sv.file14.hubpvpsword.manager.MagicSpell;
import sv.file14.hubpvpsword.manager.PvpModeManager;
import sv.file14.hubpvpsword.player.PvpPlayerData;
import sv.file14.hubpvpsword.player.PvpPlayerManager;
import sv.file14.hubpvpsword.sword.SwordInventoryManager;
import sv.file14.hubpvpsword.util.version.McVersion;
import sv.file14.hubpvpsword.util.version.VersionCheck;
import org.bstats.bukkit.Metrics;

/**
 * Plugin entry point. Settings live in five untyped maps filled from config.yml, and the managers
 * are created in onEnable.
 */
public class Core extends JavaPlugin {

    private SwordInventoryManager swordManager;
    private PvpPlayerManager playerManager;
    private PvpModeManager modeManager;
    private MagicSpell magicSpell;
    private final Map stringSettings = new HashMap<>(), doubleSettings = new HashMap<>(), intSettings = new HashMap<>(),
            booleanSettings = new HashMap<>(), listSettings = new HashMap<>();

    @Override
    public void onEnable() {
        // The access check runs before the timer starts, so its network wait is not counted in the
        // logged time; if it throws, nothing below runs.
        loadConfig0();

        long start = System.currentTimeMillis();

        getLogger().info("Initializing...");
        // Settings are filled before any manager or listener is built, so the objects created
        // below find them loaded.
        loadSettings();
        swordManager = new SwordInventoryManager(this);
        playerManager = new PvpPlayerManager(this);
        modeManager = new PvpModeManager(this);
        magicSpell = new MagicSpell(this);

        new API(this);

        new CommandRegistrar(this);

        // On a 1.8 server no SwapHandListener is created, and the null passed in its place is
        // skipped by registerListeners.
        registerListeners(
                new PvpDamageListener(this),
                new InventoryClickListener(this),
                new BlockedCommandListener(this),
                new DeathListener(this),
                new ItemDropListener(this),
                new MagicSpellListener(this),
                new ItemHeldListener(this),
                new JoinListener(this),
                new QuitListener(this),
                new RespawnListener(this),
                VersionCheck.isSameAs(McVersion.v1_8) ? null : new SwapHandListener(this));

        // Only a boolean true enables metrics; a missing key or a non-boolean value reads as
        // false.
        if (getBoolean("enable-metrics")) {
            new Metrics(this, 6759);
        }

        getLogger().info("Initialized! Took " + (System.currentTimeMillis() - start) + " ms.");
    }

    @Override
    public void onDisable() {

        // clear pvp effect
        for (PvpPlayerData playerData : (Collection<PvpPlayerData>) playerManager.getPlayerDataMap().values()) {
            if (playerData.isInPvpMode()) {
                Player player = playerData.getPlayer();
                if (player == null) continue;

                swordManager.removeKit(player);
            } else {
                if (playerData.getTask() != null)
                    playerData.getTask().cancel();
            }
        }

    }

    /**
     * saveDefaultConfig writes config.yml only when it is absent, and reloadConfig rereads the
     * file so a plugin restart sees edits. The maps are cleared so that keys removed from the file
     * do not linger. getKeys(true) walks every nested path, such as messages.chat.equipped, and
     * each value goes into every map whose type it is an instance of, so section nodes land
     * nowhere. A YAML value written as 5 is an Integer and lands only in the int map, so getDouble
     * on that key gives 0.0; it has to be written as 5.0.
     */
    private void loadSettings() {
        saveDefaultConfig();
        reloadConfig();
        final Map[] maps = {getStringMap(), getDoubleMap(), getIntMap(), getBooleanMap(), getListMap()};
        final Class[] types = {String.class, Double.class, Integer.class, Boolean.class, List.class};
        for (Map map : maps)
            map.clear();
        for (String key : getConfig().getKeys(true)) {
            final Object value = getConfig().get(key);
            for (int i = 0; i < maps.length; i++) {
                if (types[i].isInstance(value))
                    maps[i].put(key, value);
            }
        }
    }

    private void registerListeners(Listener... listeners) {
        for (Listener listener : listeners) {
            if (listener != null)
                getServer().getPluginManager().registerEvents(listener, this);
        }
    }

    /**
     * A missing or non-string key yields the literal text EmptyString, not an empty string.
     */
    public String getString(String configNode) {
        return (String) stringSettings.getOrDefault(configNode, "EmptyString");
    }

    public Double getDouble(String configNode) {
        return (Double) doubleSettings.getOrDefault(configNode, 0.0);
    }

    public Integer getInt(String configNode) {
        return (Integer) intSettings.getOrDefault(configNode, 0);
    }

    public Boolean getBoolean(String configNode) {
        return (Boolean) booleanSettings.getOrDefault(configNode, false);
    }

    /**
     * Unlike the other getters there is no default: a missing or non-list key returns null.
     */
    public List getList(String configNode) {
        return (List) listSettings.get(configNode);
    }

    public SwordInventoryManager getSwordManager() {
        return swordManager;
    }

    public PvpPlayerManager getPlayerManager() {
        return playerManager;
    }

    public PvpModeManager getModeManager() {
        return modeManager;
    }

    public MagicSpell getMagicSpell() {
        return magicSpell;
    }

    /**
     * These getters return the live maps, which loadSettings clears and refills in place.
     */
    public Map getStringMap() {
        return stringSettings;
    }

    public Map getDoubleMap() {
        return doubleSettings;
    }

    public Map getIntMap() {
        return intSettings;
    }

    public Map getBooleanMap() {
        return booleanSettings;
    }

    public Map getListMap() {
        return listSettings;
    }

    /**
     * Reads one line from a Spigot API endpoint with one-second connect and read timeouts and
     * throws, stopping onEnable, only when that line is exactly false. Any IOException, a timeout
     * or no network included, is swallowed, and any other reply also lets enabling continue.
     */
    private static void loadConfig0() {

        final String resource = "30237";
        final String urlString = "https://api.spigotmc.org/legacy/premium.php?user_id=USER_ID&resource_id=" + resource + "&nonce=NONCE";
        try {

            final URL url = new URL(urlString);
            final URLConnection con = url.openConnection();

            con.setConnectTimeout(1000);
            con.setReadTimeout(1000);
            
            ((HttpURLConnection) con).setInstanceFollowRedirects(true);

            final BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            final String data = reader.readLine();

            if ("false".equals(data)) {
                throw new RuntimeException("Access to this plugin has been disabled! Please contact the author!");
            }

        } catch (IOException ignore) {
        }

    }
}
