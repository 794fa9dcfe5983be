/*
 * Provides one static entry point for making items unbreakable, delegating to an applier fixed
 * when the class initializes: ModernUnbreakableApplier when VersionCheck.isNewerOrSame(v1_15)
 * holds, otherwise the reflective one.
 */
package sv.file14.hubpvpsword.util.unbreakable;

import org.bukkit.inventory.ItemStack;

import sv.file14.hubpvpsword.util.version.McVersion;
import sv.file14.hubpvpsword.util.version.VersionCheck;
import sv.file14.hubpvpsword.util.unbreakable.impl.ModernUnbreakableApplier;
import sv.file14.hubpvpsword.util.unbreakable.impl.ReflectiveUnbreakableApplier;

public class Unbreakables {

    // Older servers only expose setUnbreakable through ItemMeta.spigot(), so it is reached by reflection there
    private static final UnbreakableApplier applier = VersionCheck.isNewerOrSame(McVersion.v1_15) ? new ModernUnbreakableApplier()
            : new ReflectiveUnbreakableApplier();

    /**
     * Mutates the given stack; nothing is returned.
     */
    public static void makeUnbreakable(final ItemStack item) {
        applier.apply(item);
    }

}
