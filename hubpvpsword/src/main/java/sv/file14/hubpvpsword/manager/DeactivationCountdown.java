/*
 * Counts a player out of PvP mode once a second, as a task started by
 * PvpModeManager.startDeactivating that announces each remaining second with a message and a
 * sound. On reaching zero it clears the XP bar, refills health and marks the shared PvpPlayerData
 * as out of PvP mode. It then removes the kit, fires PlayerExitPvPModeEvent and unschedules
 * itself. PvpModeManager.toggle can cancel it midway through the task stored in playerState.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.hubpvpsword.api.event.PlayerExitPvPModeEvent;
import sv.file14.hubpvpsword.player.PvpPlayerData;

class DeactivationCountdown extends BukkitRunnable {

    final PvpModeManager manager;
    final Player player;
    final PvpPlayerData playerState;
    /**
     * With a configured value of 5, messages show 5 through 1 and the exit happens on the sixth
     * run, five seconds after the first.
     */
    int secondsLeft;

    DeactivationCountdown(PvpModeManager manager, Player player, PvpPlayerData playerState) {
        this.manager = manager;
        this.player = player;
        this.playerState = playerState;
        secondsLeft = manager.plugin.getInt("pvp-mode.deactivate.countdown-duration");
    }

    @Override
    public void run() {
        if (secondsLeft > 0) {
            player.sendMessage(
                manager.plugin.getString("messages.chat.pvp-mode.deactivating").replace("%seconds%", secondsLeft + "")
            );
            player.playSound(
                player.getLocation(),
                Sound.valueOf(manager.plugin.getString("sounds.countdown.deactivating.sound")),
                manager.plugin.getInt("sounds.countdown.deactivating.volume"),
                manager.plugin.getInt("sounds.countdown.deactivating.pitch")
            );

            secondsLeft--;
        } else {
            player.setLevel(0);
            // Refills health so that spell damage taken in PvP mode does not carry over after
            // leaving it.
            player.setHealth(player.getMaxHealth());
            player.setExp(0f);
            player.sendMessage(manager.plugin.getString("messages.chat.pvp-mode.deactivated"));
            player.playSound(
                player.getLocation(),
                Sound.valueOf(manager.plugin.getString("sounds.countdown.deactivated.sound")),
                manager.plugin.getInt("sounds.countdown.deactivated.volume"),
                manager.plugin.getInt("sounds.countdown.deactivated.pitch")
            );

            playerState.setDeactivating(false);
            playerState.setInPvpMode(false);
            playerState.setTask(null);

            manager.plugin.getSwordManager().removeKit(player);

            // Call event
            manager.plugin.getServer().getPluginManager().callEvent(new PlayerExitPvPModeEvent(player));

            cancel();
        }
    }
}
