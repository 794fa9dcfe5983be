/*
 * Drains the shooter's XP bar by a fixed amount each tick after a cast, and plays the recharged
 * sound once the bar is empty.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class RechargeTask extends BukkitRunnable {

    final MagicSpell spell;
    final Player player;
    final float amount;

    RechargeTask(MagicSpell spell, Player player, float amount) {
        this.spell = spell;
        this.player = player;
        this.amount = amount;
    }

    @Override
    public void run() {
        float currentExp = player.getExp();

        // A step that would go below zero is skipped. The bar then keeps its remainder until it
        // reads zero, as MagicSpell's delayed reset sets it.
        if (currentExp - amount >= 0)
            player.setExp(currentExp - amount);

        if (player.getExp() <= 0f) {
            this.cancel();
            player.playSound(
                player.getLocation(),
                Sound.valueOf(spell.plugin.getString("sounds.magic-spell.recharged.sound")),
                spell.plugin.getInt("sounds.magic-spell.recharged.volume"),
                spell.plugin.getInt("sounds.magic-spell.recharged.pitch")
            );
        }
    }
}
