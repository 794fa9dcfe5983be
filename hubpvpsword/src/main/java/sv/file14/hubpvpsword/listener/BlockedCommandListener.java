/*
 * Cancels a bare slash command, one with no arguments, when its name is in the commands.blocked
 * list and the sender is in PvP mode. It then sends the configured blocked-command message unless
 * that message is empty.
 */
package sv.file14.hubpvpsword.listener;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

public class BlockedCommandListener implements Listener {
    private final Core plugin;

    public BlockedCommandListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent event) {
        final String[] parts = event.getMessage().split(" ");
        final Player player = event.getPlayer();
        // Any text after a space skips the check, so "/spawn" is matched but "/spawn x" passes
        // through.
        if (parts.length > 1)
            return;

        // Every slash is stripped, so "/spawn" and "//spawn" both become "spawn"; List.contains
        // then matches case-sensitively.
        final String command = parts[0].replace("/", "");
        final List<String> blockedCommands = this.plugin.getList("commands.blocked");
        final PvpPlayerData playerData = this.plugin.getPlayerManager().getPlayerData(player);
        // Players with no registered data are never blocked.
        if (playerData == null)
            return;

        if (blockedCommands.contains(command) && playerData.isInPvpMode()) {
            event.setCancelled(true);
            if (!this.plugin.getString("messages.chat.blocked-command").isEmpty())
                player.sendMessage(this.plugin.getString("messages.chat.blocked-command"));

        }
    }
}
