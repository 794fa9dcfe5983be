// Stand-in for the Bukkit API of Minecraft 1.16 (not the real one): only the members that are called.
package org.bukkit;

public enum Particle {
    EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE, FIREWORKS_SPARK, CRIT, CRIT_MAGIC, SMOKE_NORMAL, SMOKE_LARGE,
    SPELL, SPELL_WITCH, SPELL_MOB, DRIP_LAVA, VILLAGER_HAPPY, NOTE, PORTAL, ENCHANTMENT_TABLE, FLAME, LAVA, CLOUD,
    REDSTONE, HEART, ITEM_CRACK, BLOCK_CRACK, BLOCK_DUST;

    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() {
            return color;
        }

        public float getSize() {
            return size;
        }
    }
}
