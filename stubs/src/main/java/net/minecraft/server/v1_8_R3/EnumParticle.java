// Stand-in for the Minecraft 1.8 server (not the real one): only the members that are called, so code for 1.8 compiles.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
    EXPLOSION_NORMAL, FLAME, LAVA, NOTE, SMOKE_NORMAL, SMOKE_LARGE, SPELL_WITCH, CRIT_MAGIC, ITEM_CRACK
}
