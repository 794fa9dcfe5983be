// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Bukkit's MemorySection, sections here have no root, parent or defaults, so a missing path
 * gives the passed fallback or null, 0 or false, never a configured default value.
 */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();

    @Override
    public Set<String> getKeys(boolean deep) {
        return getValues(deep).keySet();
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof ConfigurationSection)
                for (Map.Entry<String, Object> sub : ((ConfigurationSection) entry.getValue()).getValues(true).entrySet())
                    result.put(entry.getKey() + "." + sub.getKey(), sub.getValue());
        }
        return result;
    }

    @Override
    public Object get(String path) {
        return get(path, null);
    }

    @Override
    public Object get(String path, Object def) {
        if (path.isEmpty())
            return this;
        int i = path.indexOf('.');
        if (i < 0)
            return map.containsKey(path) ? map.get(path) : def;
        Object section = map.get(path.substring(0, i));
        return section instanceof ConfigurationSection ? ((ConfigurationSection) section).get(path.substring(i + 1), def) : def;
    }

    @Override
    public void set(String path, Object value) {
        int i = path.indexOf('.');
        if (i < 0) {
            if (value == null)
                map.remove(path);
            else
                map.put(path, value);
            return;
        }
        Object section = map.get(path.substring(0, i));
        if (!(section instanceof ConfigurationSection)) {
            if (value == null)
                return;
            section = createSection(path.substring(0, i));
        }
        ((ConfigurationSection) section).set(path.substring(i + 1), value);
    }

    @Override
    public ConfigurationSection createSection(String path) {
        MemorySection section = new MemorySection();
        set(path, section);
        return section;
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    @Override
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    /**
     * Bukkit also keeps Character entries; this stub keeps only strings, numbers and booleans.
     */
    @Override
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null)
            for (Object value : list)
                if (value instanceof String || value instanceof Number || value instanceof Boolean)
                    result.add(value.toString());
        return result;
    }

    @Override
    public List<Map<?, ?>> getMapList(String path) {
        List<Map<?, ?>> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null)
            for (Object value : list)
                if (value instanceof Map)
                    result.add((Map<?, ?>) value);
        return result;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }
}
