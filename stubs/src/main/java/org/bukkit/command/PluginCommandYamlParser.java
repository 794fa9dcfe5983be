// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit, names and aliases containing ':' are kept here, and description and
 * permission-message entries are ignored.
 */
public class PluginCommandYamlParser {

    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<>();
        Map<String, Map<String, Object>> map = plugin.getDescription().getCommands();
        for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Map<String, Object> data = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
            Object aliases = data.get("aliases");
            List<String> list = new ArrayList<>();
            if (aliases instanceof List)
                for (Object alias : (List<?>) aliases)
                    list.add(alias.toString());
            else if (aliases != null)
                list.add(aliases.toString());
            command.setAliases(list);
            if (data.get("permission") != null)
                command.setPermission(data.get("permission").toString());
            if (data.get("usage") != null)
                command.setUsage(data.get("usage").toString());
            commands.add(command);
        }
        return commands;
    }
}
