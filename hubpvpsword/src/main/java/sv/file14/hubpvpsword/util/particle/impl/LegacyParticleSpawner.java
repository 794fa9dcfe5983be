/*
 * Implements the particle calls through World.spawnParticle and World.playEffect, using the data
 * forms older servers accept: colors packed into offsets, MaterialData for item particles, and a
 * numeric id for the step effect. Each ParticleType is mapped by name through Particle.valueOf, so
 * its string form must match a Particle constant or IllegalArgumentException is thrown. Most count
 * overloads call a single-particle overload in a loop, and in those loops a count of 0 or less
 * spawns nothing.
 */
package sv.file14.hubpvpsword.util.particle.impl;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.util.particle.ParticleSpawner;
import sv.file14.hubpvpsword.util.particle.ParticleType;

public class LegacyParticleSpawner implements ParticleSpawner {

    @Override
    public void spawn(ParticleType particle, Location location) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0);
    }

    /**
     * The speed becomes Bukkit's extra value, while the offsets stay zero and the count stays 0.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, 0.0D, 0.0D, 0.0D, speed);
    }

    @Override
    public void spawn(ParticleType particle, Location location, double speed, int count) {
        // A count of 0 gives one directional particle and a larger value spreads them.
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, count, 0.0D, 0.0D, 0.0D, speed);
    }

    /**
     * Count 1 here, so the offsets act as a spread rather than a direction.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 1, offsetX, offsetY, offsetZ);
    }

    /**
     * Each pass is a separate one-particle call, so a count of 3 means three spawnParticle calls.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, offsetX, offsetY, offsetZ);
        }
    }

    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 1, offsetX, offsetY, offsetZ, speed);
    }

    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, offsetX, offsetY, offsetZ, speed);
        }
    }

    /**
     * This shares count 0 with the speed overloads and is the directional form of the three-double
     * overload, which uses count 1 instead.
     */
    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offset.getX(), offset.getY(), offset.getZ(), speed, null);
    }

    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, offset, speed);
        }
    }

    /**
     * Each channel is divided by 255F, so red 255, green 128 and blue 0 give offsets 1.0, about
     * 0.502 and 0.0; values outside 0 to 255 are not checked.
     */
    @Override
    public void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed) {
        // The color travels in the offsets; a red of 0 is sent as the smallest normal float instead
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, (red == 0) ? Float.MIN_NORMAL : (red / 255F), (green / 255F), (blue / 255F), 1.0D);
    }

    @Override
    public void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, red, green, blue, speed);
        }
    }

    /**
     * The note value travels in the X offset of Particle.NOTE with count 0, and Y and Z stay 0.
     */
    @Override
    public void spawn(Location location, double note) {
        location.getWorld().spawnParticle(Particle.NOTE, location, 0, note, 0.0D, 0.0D);
    }

    /**
     * item.getData() supplies the item's MaterialData as the particle data, so the ParticleType
     * must be one whose data type accepts it, or Bukkit rejects the call.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offsetX, offsetY, offsetZ, speed, item.getData());
    }

    /**
     * This inlines the same call as the seven-argument overload instead of delegating, so it sends
     * count copies of one zero-count particle.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offsetX, offsetY, offsetZ, speed, item.getData());
        }
    }

    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offset.getX(), offset.getY(), offset.getZ(), speed, item.getData());
    }

    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, offset, item, speed);
        }
    }

    /**
     * ITEM_CRACK takes the ItemStack itself as data, and count 1 spreads the particle by the
     * offsets.
     */
    @Override
    public void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.ITEM_CRACK, location, 1, offsetX, offsetY, offsetZ, speed, item);
    }

    @Override
    public void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(location, offsetX, offsetY, offsetZ, item, speed);
        }
    }

    /**
     * The same item particle uses count 0 rather than 1, the directional mode used by the other
     * Vector overloads.
     */
    @Override
    public void spawn(Location location, Vector offset, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.ITEM_CRACK, location, 0, offset.getX(), offset.getY(), offset.getZ(), speed, item);
    }

    @Override
    public void spawn(Location location, Vector offset, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(location, offset, item, speed);
        }
    }

    /**
     * The effect data packs the legacy numeric id with the data byte shifted left 12 bits, so id
     * 35 with data 14 gives 35 + 14 * 4096 = 57379.
     */
    @Override
    public void spawn(Location location, ItemStack item) {
        location.getWorld().playEffect(location, Effect.STEP_SOUND, item.getType().getId() + (item.getData().getData() << 12));
    }

    /**
     * Passes the falling block's Material directly as the effect data.
     */
    @Override
    public void spawn(Location location, FallingBlock fallingBlock) {
        location.getWorld().playEffect(location, Effect.STEP_SOUND, fallingBlock.getMaterial());
    }

}
