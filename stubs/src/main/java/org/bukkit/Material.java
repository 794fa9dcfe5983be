// Stand-in for the Bukkit API of Minecraft 1.16 (not the real one): only the members that are called.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR(0, true), STONE(0, true), GRASS_BLOCK(0, true), DIRT(0, true), COBBLESTONE(0, true), OAK_PLANKS(0, true),
    BEDROCK(0, true), SAND(0, true), GRAVEL(0, true), GLASS(0, true), OAK_LOG(0, true), BOOKSHELF(0, true),
    CHEST(0, true), TNT(0, true), OBSIDIAN(0, true), GOLD_BLOCK(0, true), IRON_BLOCK(0, true), DIAMOND_BLOCK(0, true),
    EMERALD_BLOCK(0, true), REDSTONE_BLOCK(0, true), HOPPER(0, true), ANVIL(0, true), BEACON(0, true),
    WHITE_WOOL(0, true), RED_WOOL(0, true), LIME_WOOL(0, true), BLACK_STAINED_GLASS_PANE(0, true),
    GRAY_STAINED_GLASS_PANE(0, true), WHITE_STAINED_GLASS_PANE(0, true), LIME_STAINED_GLASS_PANE(0, true),
    RED_STAINED_GLASS_PANE(0, true), BARRIER(0, true), COMMAND_BLOCK(0, true), LEVER(0, true), TRIPWIRE_HOOK(0, true),
    OAK_SIGN(0, true), PLAYER_HEAD(0, true), SKELETON_SKULL(0, true), APPLE(0, false), ARROW(0, false),
    BOOK(0, false), BREAD(0, false), CLOCK(0, false), COMPASS(0, false), DIAMOND(0, false), EMERALD(0, false),
    ENDER_PEARL(0, false), EXPERIENCE_BOTTLE(0, false), FEATHER(0, false), GOLD_INGOT(0, false),
    GOLD_NUGGET(0, false), GRAY_DYE(0, false), IRON_INGOT(0, false), LIME_DYE(0, false), NAME_TAG(0, false),
    PAPER(0, false), RED_DYE(0, false), REDSTONE(0, false), STICK(0, false), WRITABLE_BOOK(0, false),
    WOODEN_SWORD(59, false), STONE_SWORD(131, false), IRON_SWORD(250, false), GOLDEN_SWORD(32, false),
    DIAMOND_SWORD(1561, false), NETHERITE_SWORD(2031, false), BOW(384, false), FISHING_ROD(64, false),
    SHIELD(336, false), LEATHER_HELMET(55, false), LEATHER_CHESTPLATE(80, false), LEATHER_LEGGINGS(75, false),
    LEATHER_BOOTS(65, false), CHAINMAIL_HELMET(165, false), CHAINMAIL_CHESTPLATE(240, false),
    CHAINMAIL_LEGGINGS(225, false), CHAINMAIL_BOOTS(195, false), IRON_HELMET(165, false), IRON_CHESTPLATE(240, false),
    IRON_LEGGINGS(225, false), IRON_BOOTS(195, false), GOLDEN_HELMET(77, false), GOLDEN_CHESTPLATE(112, false),
    GOLDEN_LEGGINGS(105, false), GOLDEN_BOOTS(91, false), DIAMOND_HELMET(363, false), DIAMOND_CHESTPLATE(528, false),
    DIAMOND_LEGGINGS(495, false), DIAMOND_BOOTS(429, false), NETHERITE_HELMET(407, false),
    NETHERITE_CHESTPLATE(592, false), NETHERITE_LEGGINGS(555, false), NETHERITE_BOOTS(481, false);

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

    public boolean isBlock() {
        return block;
    }

    public boolean isAir() {
        return this == AIR;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    public int getMaxStackSize() {
        return maxDurability > 0 ? 1 : 64;
    }

    public BlockData createBlockData() {
        if (!block)
            throw new IllegalArgumentException("Not a block: " + this);
        return () -> this;
    }
}
