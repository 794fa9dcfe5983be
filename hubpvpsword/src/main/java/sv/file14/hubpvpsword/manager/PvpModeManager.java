/*
 * Starts and cancels the countdown tasks that move a player into and out of PvP mode. It keeps the
 * running task and the flags in the shared PvpPlayerData, so a repeated request is ignored.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class PvpModeManager {

    final Core plugin;

    public PvpModeManager(Core plugin) {
        this.plugin = plugin;
    }

    public void startActivating(PvpPlayerData playerState, Player player) {
        if (!playerState.isInPvpMode() && !playerState.isActivating()) {
            playerState.setActivating(true);

            // A delay of 0 and a period of 20 ticks make the first message appear at once and the
            // rest one second apart.
            playerState.setTask(new ActivationCountdown(this, player, playerState).runTaskTimer(plugin, 0L, 20L));
        }
    }

    public void startDeactivating(PvpPlayerData playerState, Player player) {
        if (playerState.isInPvpMode() && !playerState.isDeactivating()) {
            playerState.setDeactivating(true);

            playerState.setTask(new DeactivationCountdown(this, player, playerState).runTaskTimer(plugin, 0L, 20L));
        }
    }

    public void toggle(PvpPlayerData playerState, Player player) {
        // In PvP mode, a stored task is the deactivation countdown started above. Toggling cancels
        // it, so the player stays in PvP mode.
        if (playerState.isInPvpMode() && playerState.getTask() != null) {
            BukkitTask pvpModeTask = playerState.getTask();
            pvpModeTask.cancel();

            playerState.setTask(null);
            playerState.setDeactivating(false);
        } else if (plugin.getBoolean("pvp-mode.wait-before-start")) {
            // Waits 10 ticks, half a second, and starts only if the player is still online and
            // holding the sword item.
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
                if (player.isOnline() && player.getInventory().getItemInHand().equals(plugin.getSwordManager().getSword().getItem())) {
                    startActivating(playerState, player);
                }
            }, 10L);
        } else {
            startActivating(playerState, player);
        }
    }
}
