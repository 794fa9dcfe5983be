/*
 * Serves as the concrete root executor: it sends a fixed help text naming equip and reload and
 * offers no tab completions. It keeps its own plugin reference because the one in BaseCommand is
 * private.
 */
package sv.file14.hubpvpsword.command.impl;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.command.BaseCommand;

public class HelpCommand extends BaseCommand {

    private final Core plugin;

    public HelpCommand(Core plugin, List subCommands) {
        super(plugin, subCommands);

        this.plugin = plugin;
    }

    @Override
    protected void sendHelp(CommandSender sender) {

        sender.sendMessage(" §b§lHubPvPSword Help");
        sender.sendMessage("");
        sender.sendMessage("§e/BH equip » §7gives you the sword.");
        sender.sendMessage("§e/BH reload - §7reloads the plugin.");
    }

    @Override
    public List getCompletions(CommandSender sender, String[] args) {
        return Collections.emptyList();
    }
}
