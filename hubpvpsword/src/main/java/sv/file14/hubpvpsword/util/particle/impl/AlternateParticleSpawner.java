/*
 * Sends particle effects on a 1.8 server by building world-particle packets and handing them to
 * broadcastPacket, which delivers them to players near the location. The shorter spawn overloads
 * fill in zero offsets, zero speed or a count of one, then delegate to the full coordinate or item
 * overloads, and the Vector and colour overloads that take a count loop, sending one packet per
 * iteration. The two overloads taking only a location and an item or block play the step-sound
 * effect through the world instead.
 */
package sv.file14.hubpvpsword.util.particle.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.util.ReflectionUtil;
import sv.file14.hubpvpsword.util.particle.ParticleSpawner;
import sv.file14.hubpvpsword.util.particle.ParticleType;

/**
 * Deprecation warnings are suppressed for the numeric material id and data getters used to build
 * item packet data.
 */
@SuppressWarnings("deprecation")
public class AlternateParticleSpawner implements ParticleSpawner {
	
	/**
	 * Resolved once when the class loads and reused by the FallingBlock overload to read the block
	 * id through reflection.
	 */
	private static final Method blockIdMethod = ReflectionUtil.getMethod(FallingBlock.class, "getBlockId");

	@Override
	public void spawn(ParticleType particle, Location location) {
		spawn(particle, location, 0, 0, 0, 0, 1);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double speed) {
		spawn(particle, location, 0, 0, 0, speed, 1);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double speed, int amount) {
		spawn(particle, location, 0, 0, 0, speed, amount);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double x, double y, double z) {
		spawn(particle, location, x, y, z, 0, 1);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double x, double y, double z, int amount) {
		spawn(particle, location, x, y, z, 0, amount);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double x, double y, double z, double speed) {
		spawn(particle, location, x, y, z, speed, 1);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double x, double y, double z, double speed, int amount) {
		// The particle is looked up by its toString, so it must match an EnumParticle constant or
		// valueOf throws IllegalArgumentException; the data array is a single zero.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(
				EnumParticle.valueOf(particle.toString()), false, (float) location.getX(), (float) location.getY(),
				(float) location.getZ(), (float) x, (float) y, (float) z, (float) speed, amount, new int[] { 0 });
		broadcastPacket(packet, location);
	}

	@Override
	public void spawn(ParticleType particle, Location location, Vector direction, double speed) {
		// A count of 0 makes the client use the x, y, z offsets as a motion direction scaled by
		// speed rather than a random spread, giving one moving particle per call.
		spawn(particle, location, direction.getX(), direction.getY(), direction.getZ(), speed, 0);
	}

	@Override
	public void spawn(ParticleType particle, Location location, Vector direction, double speed, int count) {
		for(int i = 0; i < count; i++) {
			spawn(particle, location, direction, speed);
		}
	}

	@Override
	public void spawn(ParticleType particle, Location location, int r, int g, int b, double speed) {
		// Colour travels in the offsets with speed 1 and count 0; a red of 0 becomes
		// Float.MIN_NORMAL so red stays nonzero, e.g. r=0, g=255, b=0 sends offsets (about
		// 1.2e-38, 1.0, 0.0).
		float red = r == 0 ? Float.MIN_NORMAL : r / 255F;
		spawn(particle, location, red, g / 255F, b / 255F, 1, 0);
		
	}

	@Override
	public void spawn(ParticleType particle, Location location, int r, int g, int b, double speed, int count) {
		for(int i = 0; i < count; i++) {
			spawn(particle, location, r, g, b, speed);
		}
	}

	@Override
	public void spawn(Location location, double note) {
		// The note value goes in the x offset with speed 1 and count 0, the same slot the colour
		// overload uses for red.
		spawn(ParticleType.NOTE, location, note, 0, 0, 1, 0);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item,
			double speed) {
		spawn(particle, location, offsetX, offsetY, offsetZ, item, speed, 1);
	}

	@Override
	public void spawn(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item,
			double speed, int count) {
		// The data array holds the material id, then the item data.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(
				EnumParticle.valueOf(particle.toString()), false, (float) location.getX(), (float) location.getY(),
				(float) location.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, (float) speed, count,
				new int[] { item.getType().getId(), item.getData().getData() });
		broadcastPacket(packet, location);
	}

	@Override
	public void spawn(ParticleType particle, Location location, Vector vec, ItemStack item, double speed) {
		// Count 0 again turns the vector into the particle direction; the overload below repeats
		// this once per count.
		spawn(particle, location, vec.getX(), vec.getY(), vec.getZ(), item, speed, 0);
	}

	@Override
	public void spawn(ParticleType particle, Location location, Vector vec, ItemStack item, double speed, int count) {
		for(int i = 0; i < count; i++) {
			spawn(particle, location, vec, item, speed);
		}
	}

	@Override
	public void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
		spawn(location, offsetX, offsetY, offsetZ, item, speed, 1);
	}

	@Override
	public void spawn(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
		// Always ITEM_CRACK.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.ITEM_CRACK, false,
				(float) location.getX(), (float) location.getY(), (float) location.getZ(), (float) offsetX, (float) offsetY,
				(float) offsetZ, (float) speed, count,
				new int[] { item.getType().getId(), item.getData().getData() });
		broadcastPacket(packet, location);
	}

	@Override
	public void spawn(Location location, Vector vec, ItemStack item, double speed) {
		spawn(location, vec.getX(), vec.getY(), vec.getZ(), item, speed, 0);
	}

	@Override
	public void spawn(Location location, Vector vec, ItemStack item, double speed, int count) {
		for(int i = 0; i < count; i++) {
			spawn(location, vec, item, speed);
		}
	}

	@Override
	public void spawn(Location location, ItemStack item) {
		// Plays the block-break sound and particles of the item's material through the world
		// rather than by a packet.
		location.getWorld().playEffect(location, Effect.STEP_SOUND, item.getType());
	}

	@Override
	public void spawn(Location location, FallingBlock block) {
		try {
			location.getWorld().playEffect(location, Effect.STEP_SOUND, (int) blockIdMethod.invoke(block));
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			// Reflection failures are printed and no effect is played; the exception does not
			// reach the caller.
			e.printStackTrace();
		}
	}
	
	// Sends the packet to every player in the same world within 64 blocks
	private void broadcastPacket(Packet packet, Location location) {
		String worldName = location.getWorld().getName();
		// The range is squared so it can be compared with distanceSquared without a square root: a
		// player 70 blocks away gives 4900, above 4096, and is skipped.
		double range = 64.0 * 64.0;
		for(Player player : Bukkit.getOnlinePlayers()) {
			// The world name check comes first because Location.distanceSquared throws when the
			// locations are in different worlds.
			if(!player.getWorld().getName().equals(worldName) || player.getLocation().distanceSquared(location) > range) {
				continue;
			}
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		} 
	}

}
