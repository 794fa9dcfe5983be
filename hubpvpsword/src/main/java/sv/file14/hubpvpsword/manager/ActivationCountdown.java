/*
 * Runs once a second as a task started by PvpModeManager.startActivating, sending a chat message
 * and a sound for each remaining second of the configured countdown. When the count is used up, it
 * clears the XP bar and marks the shared PvpPlayerData as in PvP mode. It then gives the kit,
 * fires PlayerEnterPvPModeEvent and unschedules itself.
 */
package sv.file14.hubpvpsword.manager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.hubpvpsword.api.event.PlayerEnterPvPModeEvent;
import sv.file14.hubpvpsword.player.PvpPlayerData;

class ActivationCountdown extends BukkitRunnable {

    final PvpModeManager manager;
    final Player player;
    final PvpPlayerData playerState;
    /**
     * Seconds still to announce. With a duration of 3, the runs show 3, 2 and 1, and the fourth
     * run, three seconds after the first, completes activation. A duration of 0 or less activates
     * on the first run.
     */
    int secondsLeft;

    ActivationCountdown(PvpModeManager manager, Player player, PvpPlayerData playerState) {
        this.manager = manager;
        this.player = player;
        this.playerState = playerState;
        secondsLeft = manager.plugin.getInt("pvp-mode.activate.countdown-duration");
    }

    @Override
    public void run() {
        if (!player.isOnline()) {
            cancel();
            return;
        }

        if (secondsLeft > 0) {
            player.sendMessage(
                manager.plugin.getString("messages.chat.pvp-mode.activating").replace("%seconds%", secondsLeft + "")
            );
            player.playSound(
                player.getLocation(),
                Sound.valueOf(manager.plugin.getString("sounds.countdown.activating.sound")),
                manager.plugin.getInt("sounds.countdown.activating.volume"),
                manager.plugin.getInt("sounds.countdown.activating.pitch")
            );

            secondsLeft--;
        } else {
            player.setLevel(0);
            player.setExp(0f);
            player.sendMessage(manager.plugin.getString("messages.chat.pvp-mode.activated"));
            player.playSound(
                player.getLocation(),
                Sound.valueOf(manager.plugin.getString("sounds.countdown.activated.sound")),
                manager.plugin.getInt("sounds.countdown.activated.volume"),
                manager.plugin.getInt("sounds.countdown.activated.pitch")
            );

            // State is updated before the kit and the event, so listeners of
            // PlayerEnterPvPModeEvent already see the player in PvP mode.
            playerState.setActivating(false);
            playerState.setInPvpMode(true);
            playerState.setTask(null);

            manager.plugin.getSwordManager().giveKit(player);

            // Call event
            manager.plugin.getServer().getPluginManager().callEvent(new PlayerEnterPvPModeEvent(player));

            cancel();
        }
    }
}
