// Stand-in for the PlaceholderAPI plug-in (not the real one): present and enabled, nothing more.
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
}
