// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
}
