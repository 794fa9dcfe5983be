/*
 * Blocks player-versus-player hits in enabled worlds unless both attacker and victim are in PvP
 * mode. Only direct player damage is checked: a projectile is a non-player damager and passes
 * untouched, as does a hit where either side has no registered data.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class PvpDamageListener implements Listener {
    private final Core plugin;

    public PvpDamageListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        // The world checked is the damager's.
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player) || !this.plugin.getList("enabled-worlds")
                .contains(event.getDamager().getWorld().getName()))
            return;

        final PvpPlayerData damagerData = this.plugin.getPlayerManager().getPlayerData((Player) event.getDamager());
        final PvpPlayerData victimData = this.plugin.getPlayerManager().getPlayerData((Player) event.getEntity());
        if (damagerData == null || victimData == null)
            return;

        // Either side being out of PvP mode is enough to cancel, e.g. a player in PvP mode hitting
        // one who is not does no damage.
        if (!damagerData.isInPvpMode() || !victimData.isInPvpMode())
            event.setCancelled(true);
    }
}
