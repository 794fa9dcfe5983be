/*
 * Particle kinds the plugin refers to; several appear in CombatTest's output.
 */
package sv.file14.hubpvpsword.util.particle;

public enum ParticleType {
    CRIT_MAGIC,
    EXPLOSION_NORMAL,
    FLAME,
    LAVA,
    NOTE,
    SMOKE_LARGE,
    SMOKE_NORMAL,
    SPELL_WITCH
}
