/*
 * Runs the sword's spell, with an empty XP bar as the ready signal: cast fires a projectile and
 * then drains the bar over the recharge time. The projectile runs as a per-tick SpellProjectile
 * that calls back into hitPlayer when it reaches a player in PvP mode. hitPlayer applies damage
 * but keeps health at 1 or above, showing a ShieldEffect sphere instead of the normal hit.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;
import sv.file14.hubpvpsword.util.particle.ParticleSpawners;
import sv.file14.hubpvpsword.util.particle.ParticleType;

public class MagicSpell {

    final Core plugin;

    public MagicSpell(Core plugin) {
        this.plugin = plugin;
    }

    public void cast(Player player) {
        // While a RechargeTask is still draining the bar, the XP level is above zero and the cast
        // is ignored.
        if (player.getExp() == 0f) {
            // Sound.valueOf throws for an unknown sound name, and catching here lets the recharge
            // below still start.
            try {
                launchProjectile(player);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Recharge spell
            float lastExp = player.getExp();
            // This is the number of ticks the drain takes, at 20 per configured second. For
            // example, 5 seconds gives 100 ticks.
            float loadTime = plugin.getInt("magic-spell.recharge-seconds") * 20;
            // The bar is filled and then drained, so it shows the cooldown left and only empties
            // when the spell is ready again.
            player.setExp(1f);
            // This is the amount drained each tick, so that a full bar of 1.0 empties in loadTime
            // ticks. For example, 1 / 100 is 0.01.
            float update = player.getExp() / loadTime;

            // Drains by update every tick, starting at once. With 5 seconds the bar falls 0.01 per
            // tick and empties after about 100 ticks.
            new RechargeTask(this, player, update).runTaskTimer(plugin, 0L, 1L);

            // Two ticks after the drain should end, the bar is set to lastExp, which was read
            // while the bar was empty. This brings it to zero even if the drain stopped just above
            // it.
            plugin.getServer().getScheduler().runTaskLater(
                plugin,
                () -> {
                    if (lastExp >= 0d) {
                        player.setExp(lastExp);
                    }
                },
                (int) loadTime + 2
            );
        }
    }

    private void launchProjectile(Player player) {
        player.playSound(
            player.getLocation(),
            Sound.valueOf(plugin.getString("sounds.magic-spell.shoot.sound")),
            plugin.getInt("sounds.magic-spell.shoot.volume"),
            plugin.getInt("sounds.magic-spell.shoot.pitch")
        );

        Location location = player.getLocation().subtract(
            0,
            .5,
            0
        );

        Vector direction = player.getLocation().getDirection().normalize();

        new SpellProjectile(this, player, direction, location).runTaskTimer(plugin, 0L, 1L);
    }

    /**
     * Subtracts the configured damage and either applies it or, when health would fall below 1,
     * holds it at 1 with the protected sound and a shield sphere. For example, health 6 with
     * damage 8 gives -2, so the target stays at 1. Health 20 gives 12 and takes the normal hit
     * path.
     */
    final void hitPlayer(Location physicalLocation, PvpPlayerData targetPlayerState, Player target, Player shooter) {
        double newHealth = target.getHealth() - plugin.getInt("magic-spell.damage");

        // Player immune
        if (newHealth < 1d) {
            target.setHealth(1d);

            target.playSound(
                physicalLocation,
                Sound.valueOf(plugin.getString("sounds.magic-spell.player-protected-hit.sound")),
                plugin.getInt("sounds.magic-spell.player-protected-hit.volume"),
                plugin.getInt("sounds.magic-spell.player-protected-hit.pitch")
            );

            Location shieldLocation = target.getLocation();
            new ShieldEffect(this, shieldLocation).runTaskTimer(plugin, 0L, 1L);
        }
        // Player not-immune
        else {
            target.setHealth(newHealth);
            target.setVelocity(new Vector(0.0d, .6d, 0.0d));
            target.playEffect(EntityEffect.HURT);
            target.playSound(
                physicalLocation,
                Sound.valueOf(plugin.getString("sounds.magic-spell.hit-player.sound")),
                plugin.getInt("sounds.magic-spell.hit-player.volume"),
                plugin.getInt("sounds.magic-spell.hit-player.pitch")
            );
            shooter.playSound(
                shooter.getLocation(),
                Sound.valueOf(plugin.getString("sounds.magic-spell.attacker-hit.sound")),
                plugin.getInt("sounds.magic-spell.attacker-hit.volume"),
                plugin.getInt("sounds.magic-spell.attacker-hit.pitch")
            );

            if(plugin.getBoolean("magic-spell.particle-on-hit")){
                ParticleSpawners.spawn(
                    ParticleType.EXPLOSION_NORMAL,
                    physicalLocation.clone().add(0, 1, 0),
                    0.0,
                20
                );
                ParticleSpawners.spawn(
                    ParticleType.FLAME,
                    physicalLocation.clone().add(0, 1, 0),
                    0.1f,
                50
                );
                ParticleSpawners.spawn(
                    ParticleType.SMOKE_LARGE,
                    physicalLocation.clone().add(0, 1, 0),
                    0.1f,
                5
                );
            }
        }
    }
}
