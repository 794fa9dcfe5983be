// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final byte data;

    /**
     * The type argument is ignored, unlike Bukkit.
     */
    public MaterialData(Material type, byte data) {
        this.data = data;
    }

    public byte getData() {
        return data;
    }
}
