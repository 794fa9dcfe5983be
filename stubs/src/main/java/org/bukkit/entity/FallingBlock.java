// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public interface FallingBlock extends Entity {
    @Deprecated
    Material getMaterial();

    BlockData getBlockData();
}
