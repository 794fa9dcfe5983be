// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    void setType(Material type);
}
