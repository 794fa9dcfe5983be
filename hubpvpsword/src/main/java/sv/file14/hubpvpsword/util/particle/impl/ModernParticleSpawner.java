/*
 * Implements the particle calls for newer servers through World.spawnParticle and
 * World.playEffect, using the data objects their API expects: DustOptions for colors, BlockData
 * built from the item's Material for item particles, and a Material for the step effect.
 * ParticleType values are looked up by name with Particle.valueOf, so an unknown name throws
 * IllegalArgumentException. Apart from the speed-and-count overload, which hands count to Bukkit,
 * the count overloads repeat a single call in a loop and spawn nothing for a count of 0 or below.
 */
package sv.file14.hubpvpsword.util.particle.impl;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.util.particle.ParticleSpawner;
import sv.file14.hubpvpsword.util.particle.ParticleType;

public class ModernParticleSpawner implements ParticleSpawner {

    @Override
    public void spawn(ParticleType particle, Location location) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0);
    }

    /**
     * Count is 0 with zero offsets, so the speed alone reaches Bukkit as the extra value.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, 0.0D, 0.0D, 0.0D, speed);
    }

    /**
     * Passing count straight through means a count of 5 is one Bukkit call for five particles, not
     * five calls as in the looping overloads.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double speed, int count) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, count, 0.0D, 0.0D, 0.0D, speed);
    }

    /**
     * Count 1 with the offsets as spread; the speed overload below adds an extra value on top.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 1, offsetX, offsetY, offsetZ);
    }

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
     * Null data with count 0; the Vector is only read for its three components.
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
     * Color.fromRGB rejects any channel outside 0 to 255 with IllegalArgumentException, and the
     * dust size is fixed at 1. The ParticleType must accept DustOptions as data, or Bukkit rejects
     * the call.
     */
    @Override
    public void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed) {
        final Particle.DustOptions options = new Particle.DustOptions(Color.fromRGB(red, green, blue), 1F);
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, 0, 0, 0.0D, speed, options);
    }

    @Override
    public void spawn(ParticleType particle, Location location, int red, int green, int blue, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, red, green, blue, speed);
        }
    }

    /**
     * This is identical to the legacy form: the note sits in the X offset, with count 0.
     */
    @Override
    public void spawn(Location location, double note) {
        location.getWorld().spawnParticle(Particle.NOTE, location, 0, note, 0.0D, 0.0D);
    }

    /**
     * createBlockData builds default block data from the item's Material, so only the material,
     * not other item state, shapes the particle; the ParticleType must take BlockData.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offsetX, offsetY, offsetZ, speed, item.getType().createBlockData());
    }

    /**
     * Rebuilds the block data on every pass of the loop rather than once before it.
     */
    @Override
    public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offsetX, offsetY, offsetZ, speed, item.getType().createBlockData());
        }
    }

    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.toString()), location, 0, offset.getX(), offset.getY(), offset.getZ(), speed, item.getType().createBlockData());
    }

    @Override
    public void spawn(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(particle, location, offset, item, speed);
        }
    }

    /**
     * ITEM_CRACK receives the ItemStack itself, with count 1 and the offsets as spread.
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
     * The Vector form uses count 0 instead of 1.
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
     * STEP_SOUND gets the item's Material as data, where the legacy spawner packs a numeric id.
     */
    @Override
    public void spawn(Location location, ItemStack item) {
        location.getWorld().playEffect(location, Effect.STEP_SOUND, item.getType());
    }

    /**
     * The material is read from the falling block's BlockData.
     */
    @Override
    public void spawn(Location location, FallingBlock fallingBlock) {
        location.getWorld().playEffect(location, Effect.STEP_SOUND, fallingBlock.getBlockData().getMaterial());
    }

}
