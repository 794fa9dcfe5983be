// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR(0, true), STONE(0, true), CHEST(0, true), ANVIL(0, true), BARRIER(0, true), COMMAND_BLOCK(0, true),
    LEVER(0, true), PLAYER_HEAD(0, true), ARROW(0, false), BOOK(0, false), CLOCK(0, false), DIAMOND(0, false),
    EMERALD(0, false), EXPERIENCE_BOTTLE(0, false), GOLD_INGOT(0, false), GRAY_DYE(0, false), LIME_DYE(0, false),
    NAME_TAG(0, false), PAPER(0, false), WRITABLE_BOOK(0, false), IRON_SWORD(250, false), DIAMOND_SWORD(1561, false),
    IRON_HELMET(165, false), DIAMOND_HELMET(363, false), DIAMOND_CHESTPLATE(528, false), DIAMOND_LEGGINGS(495, false),
    DIAMOND_BOOTS(429, false);

    private final short maxDurability;
    private final boolean block;

    Material(int maxDurability, boolean block) {
        this.maxDurability = (short) maxDurability;
        this.block = block;
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Material matchMaterial(String name) {
        return getMaterial(name.toUpperCase(java.util.Locale.ROOT).replaceFirst("^MINECRAFT:", "").replaceAll("[ -]", "_"));
    }

    public int getId() {
        throw new IllegalArgumentException("Cannot get ID of Modern Material");
    }

    public boolean isLegacy() {
        return false;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /**
     * Taken from durability alone, so WRITABLE_BOOK gives 64 here, where Bukkit gives 1.
     */
    public int getMaxStackSize() {
        return maxDurability > 0 ? 1 : 64;
    }

    public BlockData createBlockData() {
        if (!block)
            throw new IllegalArgumentException("Not a block: " + this);
        return () -> this;
    }
}
