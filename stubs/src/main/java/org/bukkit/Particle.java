// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit;

public enum Particle {
    EXPLOSION_NORMAL, CRIT_MAGIC, SMOKE_NORMAL, SMOKE_LARGE, SPELL_WITCH, NOTE, FLAME, LAVA, REDSTONE, ITEM_CRACK;

    public static class DustOptions {
        /**
         * Color and size are dropped here; Bukkit keeps both and returns them.
         */
        public DustOptions(Color color, float size) {
        }
    }
}
