/*
 * Prints the plugin name and version from its description between two blank lines, with no
 * permission needed and open to any sender.
 */
package sv.file14.hubpvpsword.command.impl;

import java.util.List;

import org.bukkit.command.CommandSender;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.command.SubCommand;

public class AboutCommand extends SubCommand {

    public AboutCommand(Core plugin, List aliases, String permission, boolean playerOnly) {
        super(plugin, aliases, permission, playerOnly);
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        sender.sendMessage(" ");
        sender.sendMessage("§b" + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion() + " §7is created by §bExampleDev§7!");
        sender.sendMessage(" ");
    }
}
