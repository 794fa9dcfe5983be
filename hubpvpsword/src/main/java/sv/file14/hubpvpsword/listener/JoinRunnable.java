/*
 * Runs after the join delay: if the player is still online and in an enabled world, it zeroes
 * experience and level, clears armor, and may place the sword in its configured slot.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class JoinRunnable extends BukkitRunnable {
    final Player player;
    final JoinListener listener;

    JoinRunnable(final JoinListener listener, final Player player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        // The player may have left during the 8-tick delay; nothing is done then.
        if (!this.player.isOnline())
            return;

        // Only in enabled worlds: experience and armor are cleared, and with give-on-join set,
        // the sword replaces whatever sits in its slot.
        if (this.listener.plugin.getList("enabled-worlds").contains(this.player.getWorld().getName())) {
            this.player.setExp(0);
            this.player.setLevel(0);
            this.player.getInventory().setArmorContents(null);
            this.player.updateInventory();
            // With give-on-join off, the sword slot keeps whatever the player already had there.
            if (this.listener.plugin.getBoolean("sword.give-on-join"))
                this.player.getInventory().setItem(this.listener.plugin.getSwordManager().getSword().getSlot(), this.listener.plugin.getSwordManager()
                        .getSword().getItem());

        }
    }
}
