/*
 * Animates one spell shot as a per-tick task with two separate paths. A smoke-ring trail starts at
 * the shooter's eye and advances half a block per tick. The damaging point is recomputed each tick
 * from a fixed base plus the aim times a growing speed. It is tested against players and, unless
 * allowed, blocks, and a hit goes to MagicSpell.hitPlayer.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.player.PvpPlayerData;
import sv.file14.hubpvpsword.util.VectorUtils;
import sv.file14.hubpvpsword.util.particle.ParticleSpawners;
import sv.file14.hubpvpsword.util.particle.ParticleType;

class SpellProjectile extends BukkitRunnable {

    final MagicSpell spell;
    final Player shooter;
    final Vector direction;
    /**
     * Base point half a block below the shooter's feet. run adds this tick's offset and removes it
     * again, so the base stays fixed.
     */
    final Location position;

    final Location initialEye;
    final Location trailPoint;
    final Vector step;
    /**
     * Pitch plus 90 and the yaw, read once at launch, rotate each flat ring of 16 points to follow
     * the initial aim.
     */
    final double pitchOffset;
    final double yaw;
    double speed = 1.0d;
    double phase;

    SpellProjectile(MagicSpell spell,
            Player shooter,
            Vector direction,
            Location position) {

        this.spell = spell;
        this.shooter = shooter;
        this.direction = direction;
        this.position = position;

        this.initialEye = shooter.getEyeLocation();
        this.trailPoint = shooter.getEyeLocation();
        this.step = shooter
                .getLocation()
                .getDirection()
                .normalize()
                .multiply(.5);

        this.pitchOffset = initialEye.getPitch() + 90F;
        this.yaw = initialEye.getYaw();
    }

    public void run() {
        // The ring radius is sin(phase). phase steps by pi/6 and returns to 0 after passing pi, so
        // rings grow to 1 and shrink back over about six ticks.
        double radius = Math.sin(phase);

        for (double angle = 0.0; angle < Math.PI * 2; angle += Math.PI / 8) {
            double xPos = radius * Math.sin(angle);
            double zPos = radius * Math.cos(angle);

            Vector offset = new Vector(xPos, 0, zPos);
            offset = VectorUtils.rotateAroundX(offset, pitchOffset);
            offset = VectorUtils.rotateAroundY(offset, -yaw);

            ParticleSpawners.spawn(
                    ParticleType.SMOKE_NORMAL,
                    trailPoint.clone().add(offset),
                    0.0,
                    2
            );
        }

        phase += Math.PI / 6;
        if (phase > Math.PI)
            phase = 0;

        trailPoint.add(step);

        double x = direction.getX() * speed;
        // The extra 2.1 on top of the base, 0.5 below the feet, puts the probe about 1.6 blocks
        // above the feet. At speed 1 it sits 1 block along the aim, and speed grows by 0.5 per
        // tick, so the reach keeps lengthening.
        double y = direction.getY() * speed + 2.1d;
        double z = direction.getZ() * speed;

        position.add(x, y, z);

        // Speed reaches 15 on the 29th run, which spawns lava and cancels. cancel only stops later
        // runs, so the rest of this run still checks for hits.
        if (speed < 15.0) {
            speed += 0.5;
        } else {
            ParticleSpawners.spawn(
                    ParticleType.LAVA,
                    position,
                    0.0,
                    15
            );

            cancel();
        }

        // Check for players
        for (Entity target : position.getWorld().getEntities()) {
            // Position of the chest
            Location entityLocation = target.getLocation().add(0, 1, 0);

            if (target.equals(shooter))
                continue;

            // Distance is measured to a point 1 block above each entity's feet. Only players whose
            // data shows PvP mode are hit, and the first one ends the loop.
            if (entityLocation.distance(position) < 1d && target instanceof Player) {
                PvpPlayerData targetState = spell.plugin.getPlayerManager().getPlayerData((Player) target);

                if (targetState != null && targetState.isInPvpMode()) {
                    spell.hitPlayer(
                        position,
                        targetState,
                        (Player) target,
                        shooter
                    );
                    cancel();
                    break;
                }
            }
        }

        // Check if the particle should go through blocks
        if (!spell.plugin.getBoolean("magic-spell.go-through-blocks")) {
            if (position.getBlock().getType() != Material.AIR) {
                ParticleSpawners.spawn(
                        position,
                        0.5, 0.5, 0.5,
                        new ItemStack(position.getBlock().getType()),
                        0.0,
                        300
                );

                shooter.playSound(
                    shooter.getLocation(),
                    Sound.valueOf(spell.plugin.getString("sounds.magic-spell.hit-block.sound")),
                    spell.plugin.getInt("sounds.magic-spell.hit-block.volume"),
                    spell.plugin.getInt("sounds.magic-spell.hit-block.pitch")
                );

                cancel();
            }
        }

        ParticleSpawners.spawn(
                ParticleType.SPELL_WITCH,
                position,
                0.0,
                20
        );

        // Removing the offset returns position to its base. Without it, each tick's offset would
        // add onto the last.
        position.subtract(x, y, z);
    }
}
