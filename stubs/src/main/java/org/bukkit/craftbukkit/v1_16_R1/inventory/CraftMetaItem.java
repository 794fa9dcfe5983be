// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private boolean unbreakable;

    boolean isEmpty() {
        return displayName == null && lore == null && enchantments.isEmpty() && !unbreakable;
    }

    void copyTo(CraftMetaItem meta) {
        meta.displayName = displayName;
        meta.lore = lore == null ? null : new ArrayList<>(lore);
        meta.enchantments = new LinkedHashMap<>(enchantments);
        meta.unbreakable = unbreakable;
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name == null || name.isEmpty() ? null : name;
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return !enchantments.isEmpty();
    }

    @Override
    public boolean hasEnchant(Enchantment ench) {
        return enchantments.containsKey(ench);
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchantments);
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return enchantments.remove(ench) != null;
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public CraftMetaItem clone() {
        CraftMetaItem meta = new CraftMetaItem();
        copyTo(meta);
        return meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass())
            return false;
        CraftMetaItem o = (CraftMetaItem) obj;
        return Objects.equals(displayName, o.displayName) && Objects.equals(lore, o.lore)
                && enchantments.equals(o.enchantments) && unbreakable == o.unbreakable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchantments, unbreakable);
    }

    /**
     * Enchantments are left out here, unlike CraftBukkit, which writes them under an enchants key;
     * deserialize likewise restores none.
     */
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("meta-type", this instanceof CraftMetaSkull ? "SKULL" : "UNSPECIFIC");
        if (displayName != null)
            result.put("display-name", displayName);
        if (lore != null)
            result.put("lore", new ArrayList<>(lore));
        if (unbreakable)
            result.put("Unbreakable", true);
        return result;
    }

    public static ItemMeta deserialize(Map<String, Object> map) {
        CraftMetaItem meta = "SKULL".equals(map.get("meta-type")) ? new CraftMetaSkull() : new CraftMetaItem();
        meta.setDisplayName((String) map.get("display-name"));
        meta.setLore((List<String>) map.get("lore"));
        meta.unbreakable = Boolean.TRUE.equals(map.get("Unbreakable"));
        if (meta instanceof CraftMetaSkull && map.get("skull-owner") != null)
            ((CraftMetaSkull) meta).setOwner(map.get("skull-owner").toString());
        return meta;
    }
}
