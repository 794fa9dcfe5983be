/*
 * Casts the magic spell on a right-click, at air or at a block, in an enabled world. The player
 * must be in PvP mode, the held item must be an exact copy of the sword and the feature must be
 * enabled. An optional permission check limits who may cast.
 */
package sv.file14.hubpvpsword.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class MagicSpellListener implements Listener {
    private final Core plugin;

    public MagicSpellListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        // Left clicks and physical actions such as stepping on pressure plates are ignored.
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && this.plugin
                .getList("enabled-worlds").contains(player.getWorld().getName())) {

            final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
            if (!playerData.isInPvpMode())
                return;

            // The held item must equal the sword exactly; with use-permission set, players lacking
            // HubPvPSword.Magic-Spell get no spell and no message.
            if (player.getItemInHand().equals(this.plugin.getSwordManager().getSword().getItem()) && this.plugin.getBoolean("magic-spell.enable")) {
                // The event is never cancelled, so the right-click's normal effect on a block
                // still happens alongside the spell.
                if (this.plugin.getBoolean("magic-spell.use-permission")) {
                    if (player.hasPermission("HubPvPSword.Magic-Spell"))
                        this.plugin.getMagicSpell().cast(player);
                } else
                    this.plugin.getMagicSpell().cast(player);
            }
        }
    }
}
