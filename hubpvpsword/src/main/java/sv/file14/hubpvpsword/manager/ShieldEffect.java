/*
 * Draws a sphere of magic particles around a protected target, one horizontal ring per tick from
 * the top down, then stops.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.hubpvpsword.util.particle.ParticleSpawners;
import sv.file14.hubpvpsword.util.particle.ParticleType;

class ShieldEffect extends BukkitRunnable {

    final MagicSpell spell;
    final Location center;
    double angle = 0;

    ShieldEffect(MagicSpell spell, Location center) {
        this.spell = spell;
        this.center = center;
    }

    public void run() {
        // The angle sweeps from pi/10 towards pi. Each ring has radius 1.5·sin(angle) at height
        // 1.5·cos(angle)+1.5, so rings run from about 3 blocks above center down to center.
        angle += Math.PI / 10;

        // Adjust the radius and step (in radians) to control the size and detail of the sphere.
        double radius = 1.5;
        for (double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / 40) {
            double x = radius * Math.cos(theta) * Math.sin(angle);
            double y = radius * Math.cos(angle) + 1.5;
            double z = radius * Math.sin(theta) * Math.sin(angle);

            // center is shifted and then shifted back, so each point reuses the same Location.
            center.add(x, y, z);

            ParticleSpawners.spawn(
                    ParticleType.CRIT_MAGIC,
                    center,
                    0.0,
                    1
            );

            center.subtract(x, y, z);
        }

        if (angle > Math.PI) {
            cancel();
        }
    }
}
