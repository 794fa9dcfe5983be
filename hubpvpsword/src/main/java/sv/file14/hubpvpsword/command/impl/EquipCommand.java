/*
 * Puts the configured sword item into its configured slot, overwriting whatever is there, but only
 * in worlds listed under enabled-worlds. When the player's selected hotbar slot is that slot, the
 * PvP mode is toggled at once for the player's data, unless no data exists.
 */
package sv.file14.hubpvpsword.command.impl;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.command.SubCommand;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class EquipCommand extends SubCommand {

    public EquipCommand(Core plugin, List aliases, String permission, boolean playerOnly) {
        super(plugin, aliases, permission, playerOnly);
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // The cast holds because equip is registered player-only and BaseCommand turns away
        // non-players before execute.
        Player player = (Player) sender;

        List enabledWorlds = plugin.getList("enabled-worlds");

        if (enabledWorlds.contains(player.getWorld().getName())) {
            player.getInventory().setItem(plugin.getSwordManager().getSword().getSlot(), plugin.getSwordManager().getSword().getItem());

            // An empty equipped message suppresses the chat line; otherwise %sword% is replaced by
            // the sword's name.
            if (!plugin.getString("messages.chat.equipped").isEmpty())
                sender.sendMessage(plugin.getString("messages.chat.equipped").replace("%sword%", plugin.getSwordManager().getSword().getName()));

            if (player.getInventory().getHeldItemSlot() == plugin.getSwordManager().getSword().getSlot()) {
                PvpPlayerData playerData = plugin.getPlayerManager().getPlayerData(player);
                if (playerData == null) return;

                plugin.getModeManager().toggle(playerData, player);
            }
        } else {
            sender.sendMessage("§cHubPvPSword is not enabled in this world!");
        }
    }
}
