/*
 * Builds the subcommands, each with its aliases, permission suffix and player-only flag, and
 * installs a HelpCommand holding them as executor of the HubPvPSword command, which must be
 * declared in plugin.yml or getCommand returns null.
 */
package sv.file14.hubpvpsword.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.command.impl.AboutCommand;
import sv.file14.hubpvpsword.command.impl.EquipCommand;
import sv.file14.hubpvpsword.command.impl.HelpCommand;
import sv.file14.hubpvpsword.command.impl.ReloadCommand;

public class CommandRegistrar {

    private final Core plugin;

    public CommandRegistrar(Core plugin) {
        this.plugin = plugin;

        List commands = new ArrayList<>();

        // The empty permission lets anyone run about, while equip and reload need the
        // name-prefixed equip and admin nodes.
        commands.add(new AboutCommand(plugin, Collections.singletonList("about"), "", false));
        commands.add(new EquipCommand(plugin, Arrays.asList("give", "get", "equip"), "equip", true));
        commands.add(new ReloadCommand(plugin, Collections.singletonList("reload"), "admin", true));

        plugin.getCommand("HubPvPSword").setExecutor(new HelpCommand(plugin, commands));
    }

}
