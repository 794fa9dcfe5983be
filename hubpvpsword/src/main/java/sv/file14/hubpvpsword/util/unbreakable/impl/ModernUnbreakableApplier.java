/*
 * Sets the unbreakable flag through the public ItemMeta API.
 */
package sv.file14.hubpvpsword.util.unbreakable.impl;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.hubpvpsword.util.unbreakable.UnbreakableApplier;

public class ModernUnbreakableApplier implements UnbreakableApplier {

    @Override
    public void apply(ItemStack item) {
        // getItemMeta returns a copy, so the edit only takes effect once setItemMeta writes it
        // back.
        ItemMeta meta = item.getItemMeta();
        meta.setUnbreakable(true);
        item.setItemMeta(meta);
    }

}
