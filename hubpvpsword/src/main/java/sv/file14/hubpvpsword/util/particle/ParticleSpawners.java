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
 * Static facade that sends every call to one version-matched ParticleSpawner; the parameter names
 * here do not always match the interface's meaning.
 */
public class ParticleSpawners {

    // Picks the implementation matching the server version's particle API
    private static final ParticleSpawner spawner =
            (VersionCheck.isNewerOrSame(McVersion.v1_13)) ? new ModernParticleSpawner() : (VersionCheck.isOlderOrSame(McVersion.v1_8)) ? new AlternateParticleSpawner() : new LegacyParticleSpawner();

    public static void spawn(ParticleType particle, Location location) {
        spawner.spawn(particle, location);
    }

    /**
     * "amount" is passed on as the speed argument, not as a particle count.
     */
    public static void spawn(ParticleType particle, Location location, double amount) {
        spawner.spawn(particle, location, amount);
    }

    /**
     * "amount" becomes the speed and "delay" becomes the particle count in the implementations.
     */
    public static void spawn(ParticleType particle, Location location, double amount, int delay) {
        spawner.spawn(particle, location, amount, delay);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ);
    }

    public static void spawn(Location location, double amount) {
        spawner.spawn(location, amount);
    }

    /**
     * "delay" is a repeat count; the implementations loop this many times with no pause.
     */
    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int delay) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, delay);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, speed);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int delay) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, speed, delay);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, double speed) {
        spawner.spawn(particle, location, offset, speed);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, double speed, int delay) {
        spawner.spawn(particle, location, offset, speed, delay);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, item, speed);
    }

    public static void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int delay) {
        spawner.spawn(particle, location, offsetX, offsetY, offsetZ, item, speed, delay);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        spawner.spawn(particle, location, offset, item, speed);
    }

    public static void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int delay) {
        spawner.spawn(particle, location, offset, item, speed, delay);
    }

    public static void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed, int delay) {
        spawner.spawn(particle, location, red, green, blue, speed, delay);
    }

    public static void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed) {
        spawner.spawn(particle, location, red, green, blue, speed);
    }

    public static void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        spawner.spawn(location, offsetX, offsetY, offsetZ, item, speed);
    }

    public static void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int delay) {
        spawner.spawn(location, offsetX, offsetY, offsetZ, item, speed, delay);
    }

    public static void spawn(Location location, Vector offset, ItemStack item, double speed) {
        spawner.spawn(location, offset, item, speed);
    }

    public static void spawn(Location location, Vector offset, ItemStack item, double speed, int delay) {
        spawner.spawn(location, offset, item, speed, delay);
    }

    public static void spawn(Location location, ItemStack item) {
        spawner.spawn(location, item);
    }

    public static void spawn(Location location, FallingBlock fallingBlock) {
        spawner.spawn(location, fallingBlock);
    }

}
