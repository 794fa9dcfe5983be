// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> byName = new HashMap<>();

    public abstract String getName();

    public static Enchantment getByName(String name) {
        // Nothing is ever registered, so this always gives null, unlike Bukkit.
        return name == null ? null : byName.get(name);
    }
}
