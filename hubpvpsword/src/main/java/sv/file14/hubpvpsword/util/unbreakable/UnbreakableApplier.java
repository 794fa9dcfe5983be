/*
 * Sets the unbreakable flag on an ItemStack in place.
 */
package sv.file14.hubpvpsword.util.unbreakable;

import org.bukkit.inventory.ItemStack;

public interface UnbreakableApplier {

    void apply(ItemStack item);

}
