// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Entity> getEntities() {
        // Only online players in this world are returned as entities.
        return new ArrayList<Entity>(getPlayers());
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> result = new ArrayList<>();
        for (Player player : server.getOnlinePlayers())
            if (player.getWorld() == this)
                result.add(player);
        return result;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        // A block here holds only its material per coordinate, and unset blocks read as AIR.
        return new CraftBlock(x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Location getSpawnLocation() {
        // The spawn is fixed at 0.5, 64, 0.5 for every world.
        return new Location(this, 0.5, 64, 0.5);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        // Effects and particles are never shown, only counted by name for the server's per-line
        // summary.
        server.spawned(effect.name(), 1);
    }

    @Override
    public <T> void playEffect(Location location, Effect effect, T data) {
        server.spawned(effect.name(), 1);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count) {
        spawnParticle(particle, location, count, 0, 0, 0, 1, null);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 1, null);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        if (particle == Particle.REDSTONE && !(data instanceof Particle.DustOptions))
            throw new IllegalArgumentException("REDSTONE needs DustOptions");
        // A count below one is recorded as one.
        server.spawned(particle.name(), Math.max(count, 1));
    }

    private final class CraftBlock implements Block {
        private final int x;
        private final int y;
        private final int z;

        CraftBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Material getType() {
            return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
        }

        @Override
        public void setType(Material type) {
            blocks.put(x + "," + y + "," + z, type);
        }
    }
}
