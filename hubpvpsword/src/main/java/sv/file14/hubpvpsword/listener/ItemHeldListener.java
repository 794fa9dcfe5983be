/*
 * Drives PvP mode from hotbar slot changes in enabled worlds. Moving onto the sword's slot while
 * it holds the sword hands over to the mode manager's toggle. Moving to another slot starts
 * deactivation for an active, unlocked player, or else cancels a pending task and resets the
 * flags. A locked player keeps their state on any switch away from the sword.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class ItemHeldListener implements Listener {
    private final Core plugin;

    public ItemHeldListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerItemHeld(final PlayerItemHeldEvent event) {
        final Player player = event.getPlayer();
        if (!this.plugin.getList("enabled-worlds").contains(player.getWorld().getName()))
            return;

        // The hotbar index being switched to, 0 to 8.
        final int newSlot = event.getNewSlot();

        final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
        if (playerData == null)
            return;

        // Switching onto the sword's slot activates PvP only if that slot really holds the sword; an
        // unset sword or another item there leaves the mode unchanged.
        if (newSlot == this.plugin.getSwordManager().getSword().getSlot()) {
            // contains first scans the whole inventory; the equals check then requires the exact
            // sword stack in the new slot.
            if (this.plugin.getSwordManager().getSword().getItem() != null && player.getInventory().contains(this.plugin.getSwordManager()
                    .getSword().getItem()) && this.plugin.getSwordManager().getSword().getItem().equals(player.getInventory().getItem(newSlot)))

                this.plugin.getModeManager().toggle(playerData, player);
        } else if (playerData.isInPvpMode() && !playerData.isLocked())
            this.plugin.getModeManager().startDeactivating(playerData, player);
        else if (playerData.getTask() != null && !playerData.isLocked()) {
            // A task still pending while the mode is off is cancelled, and the activation, lock
            // and charge flags are cleared, so leaving the sword slot aborts it.
            playerData.setActivating(false);
            playerData.setLocked(false);
            playerData.setCharged(false);
            playerData.getTask().cancel();
            playerData.setTask(null);
            playerData.setInPvpMode(false);
        }
    }
}
