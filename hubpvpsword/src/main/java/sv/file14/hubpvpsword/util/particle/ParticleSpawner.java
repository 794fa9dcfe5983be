/*
 * Declares the operations a version-specific particle backend supplies, each drawing particles or
 * a block effect at a Location. Overloads differ in which of a ParticleType, offsets as three
 * doubles or a Vector, a speed, an RGB color, an ItemStack or FallingBlock, and a repeat count
 * they take. ParticleSpawners holds one implementation and forwards its static calls here.
 */
package sv.file14.hubpvpsword.util.particle;

import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public interface ParticleSpawner {

    void spawn(ParticleType particle, Location location);

    void spawn(ParticleType particle, Location location, double speed);

    /**
     * In the Legacy and Modern spawners this count goes to Bukkit in one call, whereas the other
     * count overloads repeat a single-particle call count times.
     */
    void spawn(ParticleType particle, Location location, double speed, int count);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int count);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int count);

    void spawn(ParticleType particle, Location location, Vector vector, double speed);

    void spawn(ParticleType particle, Location location, Vector vector, double speed, int count);

    void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed);

    void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed, int count);

    /**
     * Takes no ParticleType; the shown spawners always draw the note particle for it.
     */
    void spawn(Location location, double note);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count);

    void spawn(ParticleType particle, Location location, Vector vector, ItemStack item, double speed);

    void spawn(ParticleType particle, Location location, Vector vector, ItemStack item, double speed, int count);

    void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count);

    void spawn(Location location, Vector vector, ItemStack item, double speed);

    void spawn(Location location, Vector vector, ItemStack item, double speed, int count);

    /**
     * In the shown spawners the last two overloads play the block step effect rather than spawning
     * particles.
     */
    void spawn(Location location, ItemStack item);

    void spawn(Location location, FallingBlock fallingBlock);

}
