/*
 * Handles a player's death in up to three steps, each gated by its own config value. It replaces
 * the death message when there is a killer, and can end the victim's PvP state and strip the kit.
 * It can also turn kit-typed drops into air and force an immediate respawn. Deactivation cancels
 * and clears the pending task before resetting the mode flags, so that task does not keep running
 * after death.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class DeathListener implements Listener {
    private final Core plugin;

    public DeathListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(final PlayerDeathEvent event) {
        final Player player = event.getEntity();
        if (player.getKiller() != null && !this.plugin.getString("messages.chat.player-killed").isEmpty()) {
            // %player% and %killer% are filled with the victim's and killer's names; an empty
            // configured message leaves the default death message.
            event.setDeathMessage(this.plugin.getString("messages.chat.player-killed").replace("%player%", player.getName())
                    .replace("%killer%", player.getKiller().getName()));
        }

        if (this.plugin.getBoolean("Death.Deactivate-PvP-Mode")) {
            final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
            // This return leaves the whole handler, so a player without registered data also skips
            // the instant-respawn step below.
            if (playerData == null)
                return;

            if (playerData.getTask() != null) {
                playerData.getTask().cancel();
                playerData.setTask(null);
            }

            playerData.setInPvpMode(false);
            playerData.setActivating(false);
            playerData.setDeactivating(false);
            // The held slot moves next to the sword's slot: one above it when that is slot 0, one
            // below otherwise.
            if (this.plugin.getSwordManager().getSword().getSlot() == 0)
                player.getInventory().setHeldItemSlot(this.plugin.getSwordManager().getSword().getSlot() + 1);
            else
                player.getInventory().setHeldItemSlot(this.plugin.getSwordManager().getSword().getSlot() - 1);
            // The kit is removed after the held slot has moved, and updateInventory then pushes
            // the changed inventory to the client.
            this.plugin.getSwordManager().removeKit(player);
            player.updateInventory();
        }

        if (this.plugin.getBoolean("death.instant-respawn")) {
            // Drops are matched by material only, so any item sharing a kit item's type is also
            // turned to air and not dropped.
            for (final ItemStack stack : event.getDrops()) {
                if (stack.getType() == this.plugin.getSwordManager().getSword().getItem().getType() || stack.getType() == this.plugin.getSwordManager()
                        .getHelmet().getItem().getType() || stack.getType() == this.plugin.getSwordManager().getChestplate().getItem().getType() || stack
                        .getType() == this.plugin.getSwordManager().getLeggings().getItem().getType() || stack.getType() == this.plugin
                        .getSwordManager().getBoots().getItem().getType())

                    stack.setType(Material.AIR);
            }

            // Respawning through the Spigot API skips the death screen and fires the
            // PlayerRespawnEvent that RespawnListener handles.
            player.spigot().respawn();
        }
    }
}
