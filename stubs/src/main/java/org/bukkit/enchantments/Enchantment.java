// Stand-in for the Bukkit API of Minecraft 1.16 (not the real one): only the members that are called.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> byName = new HashMap<>();
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL") { };
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL") { };
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK") { };
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT") { };
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY") { };
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE") { };
    public static final Enchantment LUCK = new Enchantment("LUCK") { };

    private final String name;

    private Enchantment(String name) {
        this.name = name;
        byName.put(name, this);
    }

    public String getName() {
        return name;
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : byName.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
