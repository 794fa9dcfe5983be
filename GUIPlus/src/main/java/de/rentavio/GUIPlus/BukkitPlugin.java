/*
 * Holds the plugin's single instance and an in-memory registry of GUIs keyed by their id. On
 * enable it loads a GUI from each .yml file in the data folder through GUIBacking, then registers
 * the two listeners and the gui command executor. Other classes reach the registry through
 * getInstance, so onEnable must have run first. Lookups by name and by alias scan all GUIs in
 * insertion order, match case-insensitively and return the first hit or null.
 */
package de.rentavio.GUIPlus;

import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.listener.GUIListener;
import de.rentavio.GUIPlus.gui.listener.PlayerListener;
import de.rentavio.GUIPlus.storage.GUIBacking;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitPlugin extends JavaPlugin {
    private static BukkitPlugin instance;
    private final Map<String, GUI> guis = new LinkedHashMap<>();

    @Override
    public void onEnable() {
        instance = this;
        File[] files = getDataFolder().listFiles();
        // listFiles returns null when the data folder is missing or unreadable; the empty array
        // turns that case into no loads.
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().endsWith(".yml")) {
                // Strips the four-character .yml suffix, so a file named abc.yml is loaded with
                // backing id abc.
                addGUI(new GUIBacking(file.getName().substring(0, file.getName().length() - 4)).loadGUI());
            }
        }
        Bukkit.getPluginManager().registerEvents(new GUIListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        getCommand("gui").setExecutor(new GUICommand());
    }

    public static BukkitPlugin getInstance() {
        return instance;
    }

    public boolean getPlaceholderAPI() {
        return Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
    }

    public void addGUI(GUI gui) {
        guis.put(gui.getId(), gui);
    }

    public GUI getGUI(String name) {
        for (GUI gui : guis.values()) {
            if (gui.getName().equalsIgnoreCase(name)) {
                return gui;
            }
        }
        return null;
    }

    public GUI getGUIByAlias(String alias) {
        for (GUI gui : guis.values()) {
            // equalsIgnoreCase is called on the argument, so a GUI whose alias is null is skipped
            // rather than compared.
            if (alias.equalsIgnoreCase(gui.getAlias())) {
                return gui;
            }
        }
        return null;
    }
}
