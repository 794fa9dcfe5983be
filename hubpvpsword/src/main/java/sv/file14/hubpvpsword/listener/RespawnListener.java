/*
 * With death.keep-items on, puts the sword back two ticks after respawn and then reconciles PvP
 * state. A player still flagged in PvP mode gets the kit back through giveKit when holding the
 * sword's slot. Otherwise the player loses the kit and has the mode, lock, charge and deactivating
 * flags and the task cleared.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class RespawnListener implements Listener {
    private final Core plugin;

    public RespawnListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerRespawn(final PlayerRespawnEvent event) {
        if (this.plugin.getBoolean("death.keep-items")) {
            final Player player = event.getPlayer();
            // Inventory changes must run on the main server thread
            this.plugin.getServer().getScheduler().runTaskLater(this.plugin, () -> {
                // The player may have quit during the two-tick delay.
                if (!player.isOnline())
                    return;

                // The world is read after the delay, so it is the world the player respawned in.
                if (this.plugin.getList("enabled-worlds").contains(player.getWorld().getName())) {
                    // The sword is put back in its slot even when PvP is off, overwriting that slot.
                    player.getInventory().setItem(this.plugin.getSwordManager().getSword().getSlot(), this.plugin.getSwordManager().getSword()
                            .getItem());
                    final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
                    if (playerData == null)
                        return;

                    // A player whose mode was already cleared, for example on death through
                    // Death.Deactivate-PvP-Mode, keeps only the restored sword.
                    if (!playerData.isInPvpMode())
                        return;

                    // Holding any slot other than the sword's ends the mode entirely; holding the
                    // sword's slot re-equips the kit.
                    if (player.getInventory().getHeldItemSlot() != this.plugin.getSwordManager().getSword().getSlot()) {
                        this.plugin.getSwordManager().removeKit(player);
                        playerData.setInPvpMode(false);
                        playerData.setLocked(false);
                        playerData.setCharged(false);
                        playerData.setDeactivating(false);
                        if (playerData.getTask() != null) {
                            playerData.getTask().cancel();
                            playerData.setTask(null);
                        }
                    } else
                        this.plugin.getSwordManager().giveKit(player);

                }
            }, 2L);
        }
    }
}
