// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private Map<String, Map<String, Object>> commands = Collections.emptyMap();
    private Map<String, Map<String, Object>> permissions = Collections.emptyMap();

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<String, Object> map;
        try {
            map = new Yaml().load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "Invalid plugin.yml");
        }
        if (map == null || map.get("name") == null || map.get("main") == null)
            throw new InvalidDescriptionException(null, "plugin.yml needs name and main");
        // Bukkit validates the name and turns spaces into underscores, but this stub keeps it as
        // written.
        name = map.get("name").toString();
        // A missing version becomes the string "null" here, while Bukkit rejects such a
        // plugin.yml.
        version = String.valueOf(map.get("version"));
        main = map.get("main").toString();
        if (map.get("commands") instanceof Map)
            commands = (Map<String, Map<String, Object>>) map.get("commands");
        if (map.get("permissions") instanceof Map)
            permissions = (Map<String, Map<String, Object>>) map.get("permissions");
    }

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    public Map<String, Map<String, Object>> getPermissionsMap() {
        return permissions;
    }
}
