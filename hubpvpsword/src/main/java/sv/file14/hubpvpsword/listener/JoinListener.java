/*
 * Registers each joining player's PvP data at once, then schedules JoinRunnable 8 ticks later (0.4
 * s at 20 ticks per second) to adjust their inventory.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import sv.file14.hubpvpsword.Core;

public class JoinListener implements Listener {
    /**
     * Package-private so that JoinRunnable can reach the plugin through the listener.
     */
    final Core plugin;

    public JoinListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        this.plugin.getPlayerManager().registerPlayer(player);
        new JoinRunnable(this, player).runTaskLater(this.plugin, 8L);
    }
}
