// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemFactory implements ItemFactory {

    /**
     * Only player heads get their own meta type in this stub; CraftBukkit also gives books,
     * potions, leather armour and other materials their own meta classes.
     */
    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR)
            return null;
        return material == Material.PLAYER_HEAD ? new CraftMetaSkull() : new CraftMetaItem();
    }

    @Override
    public boolean equals(ItemMeta meta1, ItemMeta meta2) {
        if (meta1 == null || meta2 == null) {
            ItemMeta other = meta1 == null ? meta2 : meta1;
            return other == null || ((CraftMetaItem) other).isEmpty();
        }
        return meta1.equals(meta2);
    }

    @Override
    public ItemMeta asMetaFor(ItemMeta meta, Material material) {
        CraftMetaItem target = (CraftMetaItem) getItemMeta(material);
        if (target == null)
            return null;
        if (target.getClass() == meta.getClass())
            return meta.clone();
        ((CraftMetaItem) meta).copyTo(target);
        return target;
    }
}
