/*
 * Dispatches the plugin's root command by matching the first argument against each subcommand's
 * aliases, ignoring case. With no arguments or an unknown first argument, only senders holding the
 * plugin name plus .Admin get the help text; others get the not-permission message. A found
 * subcommand is refused for a console sender when it is player-only, then checked with canUse, and
 * execute receives the full args array, alias included. onCommand returns true on every path, so
 * Bukkit never prints the command's usage line.
 */
package sv.file14.hubpvpsword.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;

public abstract class BaseCommand implements CommandExecutor, TabCompleter {

    private final Core plugin;
    private final List subCommands;

    protected BaseCommand(Core plugin, List subCommands) {
        this.plugin = plugin;
        this.subCommands = subCommands;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            if (!sender.hasPermission(plugin.getDescription().getName() + ".Admin")) {
                sender.sendMessage(plugin.getString("messages.chat.not-permission"));
                return true;
            }
            sendHelp(sender);
        } else {
            SubCommand subCommand = findSubCommand(args[0]);

            if (subCommand == null) {
                if (!sender.hasPermission(plugin.getDescription().getName() + ".Admin")) {
                    sender.sendMessage(plugin.getString("messages.chat.not-permission"));
                    return true;
                }
                sendHelp(sender);
                return true;
            }

            if (subCommand.isPlayerOnly() && !(sender instanceof Player)) {
                sender.sendMessage("§cYou must be a player to execute this command.");
                return true;
            }

            if (!subCommand.canUse(sender)) {
                sender.sendMessage(plugin.getString("messages.chat.not-permission"));
                return true;
            }
            subCommand.execute(sender, args);
        }
        return true;
    }

    @Override
    public List onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Console senders get no completions; players get whatever the subclass returns.
        if (!(sender instanceof Player)) return Collections.emptyList();

        return getCompletions(sender, args);
    }

    /**
     * The first match in list order wins, so when two subcommands share an alias the earlier one
     * runs.
     */
    private SubCommand findSubCommand(String label) {
        for (SubCommand cmd : (List<SubCommand>) subCommands) {
            for (String alias : (List<String>) cmd.getAliases()) {
                if (label.equalsIgnoreCase(alias)) {
                    return cmd;
                }
            }
        }
        return null;
    }

    protected abstract List getCompletions(CommandSender sender, String[] args);

    protected abstract void sendHelp(CommandSender sender);

}
