// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<?, ?> data = (Map<?, ?>) toYaml(this);
        // Unlike Bukkit, which writes any header set in the options above the data, this stub
        // dumps only the values, always in block style.
        return data.isEmpty() ? "" : new Yaml(options).dump(data);
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        map.clear();
        try {
            Object data = new Yaml().load(contents);
            // A document whose top level is not a map is silently ignored here, leaving the
            // configuration empty, whereas Bukkit throws InvalidConfigurationException for it.
            if (data instanceof Map)
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet())
                    set(entry.getKey().toString(), toSection(fromYaml(entry.getValue())));
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            // A missing file is silently ignored, as in Bukkit, but other failures go to standard
            // error as a stack trace rather than to the Bukkit logger.
            if (file.exists())
                e.printStackTrace();
        }
        return config;
    }

    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSection)
            return toYaml(((ConfigurationSection) value).getValues(false));
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY,
                    ConfigurationSerialization.getAlias(((ConfigurationSerializable) value).getClass()));
            result.putAll(((ConfigurationSerializable) value).serialize());
            return toYaml(result);
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                result.put(entry.getKey().toString(), toYaml(entry.getValue()));
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object element : (List<?>) value)
                result.add(toYaml(element));
            return result;
        }
        return value;
    }

    private static Object fromYaml(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                result.put(entry.getKey().toString(), fromYaml(entry.getValue()));
            return result.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)
                    ? ConfigurationSerialization.deserializeObject(result) : result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object element : (List<?>) value)
                result.add(fromYaml(element));
            return result;
        }
        return value;
    }

    private Object toSection(Object value) {
        if (!(value instanceof Map))
            return value;
        YamlConfiguration section = new YamlConfiguration();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            section.set(entry.getKey().toString(), section.toSection(entry.getValue()));
        return section;
    }
}
