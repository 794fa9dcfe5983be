/*
 * Restarts the plugin by disabling and then enabling it, which runs onDisable and onEnable and so
 * rereads config.yml and rebuilds the managers, commands and listeners.
 */
package sv.file14.hubpvpsword.command.impl;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.command.SubCommand;

public class ReloadCommand extends SubCommand {

    public ReloadCommand(Core plugin, List aliases, String permission, boolean playerOnly) {
        super(plugin, aliases, permission, playerOnly);
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // The cast holds because reload is registered player-only.
        Player player = (Player) sender;

        player.sendMessage("§7Reloading " + plugin.getName() + "...");

        Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.getPluginManager().enablePlugin(plugin);

        player.sendMessage("§aSuccessfull reload.");
    }
}
