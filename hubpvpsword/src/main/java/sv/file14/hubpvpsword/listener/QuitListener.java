/*
 * On quit, cancels the player's pending task if there is one and removes their data from the
 * player manager's UUID-keyed map. A later join therefore starts with fresh data from
 * JoinListener's registerPlayer.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class QuitListener implements Listener {
    private final Core plugin;

    public QuitListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
        if (playerData == null)
            return;

        // Cancelling here keeps the task from running after its player has left.
        if (playerData.getTask() != null)
            playerData.getTask().cancel();
        this.plugin.getPlayerManager().getPlayerDataMap().remove(player.getUniqueId());
    }
}
