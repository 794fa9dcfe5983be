/*
 * Holds one subcommand's aliases, permission suffix and player-only flag, which BaseCommand
 * matches and checks before calling execute.
 */
package sv.file14.hubpvpsword.command;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;

public abstract class SubCommand {

    protected final Core plugin;
    private final List aliases;
    private final String permission;
    private final boolean playerOnly;

    protected SubCommand(Core plugin, List aliases, String permission, boolean playerOnly) {
        this.plugin = plugin;
        this.aliases = aliases;
        this.permission = permission;
        this.playerOnly = playerOnly;
    }

    protected abstract void execute(CommandSender sender, String[] args);

    public List getAliases() {
        return aliases;
    }

    private boolean hasPermissionNode() {
        return !permission.isEmpty();
    }

    /**
     * A player needs plugin name, a dot and the suffix, such as HubPvPSword.admin for a plugin
     * named HubPvPSword, unless the suffix is empty; non-player senders always pass.
     */
    public boolean canUse(CommandSender sender) {
        if (sender instanceof Player) {
            return !hasPermissionNode() || sender.hasPermission(plugin.getDescription().getName() + "." + permission);
        }
        return true;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isPlayerOnly() {
        return playerOnly;
    }

}
