/*
 * Chooses the backend by testing VersionCheck in order: isNewerOrSame(v1_13) selects
 * ModernParticleSpawner, otherwise isOlderOrSame(v1_8) selects AlternateParticleSpawner, and
 * LegacyParticleSpawner takes the versions in between. The choice runs once when the class
 * initializes and stays fixed for its lifetime, since the field is static and final. No other
 * state is kept, so calls need no particular order, and each method returns nothing.
 */
package sv.file14.hubpvpsword.util.particle;

import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.util.version.McVersion;
import sv.file14.hubpvpsword.util.version.VersionCheck;
import sv.file14.hubpvpsword.util.particle.impl.AlternateParticleSpawner;
import sv.file14.hubpvpsword.util.particle.impl.LegacyParticleSpawner;
import sv.file14.hubpvpsword.util.particle.impl.ModernParticleSpawner;

/**
 * Static facade that sends every call to one version-matched ParticleSpawner.
 */
public class ParticleSpawners {

    // Picks the implementation matching the server version's particle API
    private static final ParticleSpawner spawner =
            (VersionCheck.isNewerOrSame(McVersion.v1_13)) ? new ModernParticleSpawner() : (VersionCheck.isOlderOrSame(McVersion.v1_8)) ? new AlternateParticleSpawner() : new LegacyParticleSpawner();

    /**
     * With Legacy or Modern, this spawns with count 0 and no offsets or speed.
     */
    public static void spawn(ParticleType particle, Location location) {
        spawner.spawn(particle, location);
    }

    /**
     * Count stays 0, and the speed is passed as Bukkit's extra value with zero offsets.
     */
    public static void spawn(ParticleType particle, Location location, double speed) {
        spawner.spawn(particle, location, speed);
    }

    /**
     * Unlike the other count overloads, Legacy and Modern forward this count to Bukkit directly,
     * so a count of 10 is one call rather than ten.
     */
    public static void spawn(ParticleType particle, Location location, double speed, int count) {
        spawner.spawn(particle, location, speed, count);
    }

    /**
     * Legacy and Modern spawn one particle, with count 1, spread by these offsets.
     */
    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ);
    }

    /**
     * The note value is carried in the X offset of a NOTE particle with count 0.
     */
    public static void spawn(Location location, double note) {
        spawner.spawn(location, note);
    }

    /**
     * Legacy and Modern repeat the five-argument spawn count times, so a count of 0 or less spawns
     * nothing.
     */
    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int count) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, count);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, speed);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int count) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, speed, count);
    }

    /**
     * The Vector's components become the offsets, and count is fixed at 0, unlike the
     * double-offset form, which uses 1.
     */
    public static void spawn(ParticleType particle, Location location, Vector offset, double speed) {
        spawner.spawn(particle, location, offset, speed);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, double speed, int count) {
        spawner.spawn(particle, location, offset, speed, count);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, item, speed);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, item, speed, count);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        spawner.spawn(particle, location, offset, item, speed);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int count) {
        spawner.spawn(particle, location, offset, item, speed, count);
    }

    /**
     * Legacy sends the color as offsets scaled by 255, while Modern wraps it in DustOptions; both
     * repeat the single call count times.
     */
    public static void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed, int count) {
        spawner.spawn(particle, location, red, green, blue, speed, count);
    }

    public static void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed) {
        spawner.spawn(particle, location, red, green, blue, speed);
    }

    /**
     * With no ParticleType given, Legacy and Modern use ITEM_CRACK and pass the ItemStack itself
     * as data, with count 1.
     */
    public static void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        spawner.spawn(location, offsetX, offsetY, offsetZ, item, speed);
    }

    public static void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
        spawner.spawn(location, offsetX, offsetY, offsetZ, item, speed, count);
    }

    public static void spawn(Location location, Vector offset, ItemStack item, double speed) {
        spawner.spawn(location, offset, item, speed);
    }

    public static void spawn(Location location, Vector offset, ItemStack item, double speed, int count) {
        spawner.spawn(location, offset, item, speed, count);
    }

    /**
     * Legacy and Modern play the STEP_SOUND effect here instead of a particle.
     */
    public static void spawn(Location location, ItemStack item) {
        spawner.spawn(location, item);
    }

    public static void spawn(Location location, FallingBlock fallingBlock) {
        spawner.spawn(location, fallingBlock);
    }

}
