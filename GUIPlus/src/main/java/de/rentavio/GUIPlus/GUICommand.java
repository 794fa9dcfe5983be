/*
 * Handles the gui command for players only, choosing create, edit or open from the first argument,
 * case-insensitively. Create and edit need the guiplus.admin permission. Open goes through the
 * open method, which applies the GUI's own permission and target-player rule first. Each
 * successful branch ends by constructing a GUIManager, whose constructor registers it and opens
 * the inventory.
 */
package de.rentavio.GUIPlus;

import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.GUIManager;
import de.rentavio.GUIPlus.gui.OpenMode;
import de.rentavio.GUIPlus.storage.GUIBacking;
import de.rentavio.GUIPlus.storage.Messages;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GUICommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Messages.ONLY_PLAYERS);
            return true;
        }
        Player player = (Player) sender;
        // With no arguments sub is empty and lands in the usage branch below.
        String sub = args.length > 0 ? args[0].toLowerCase() : "";
        if (!sub.equals("create") && !sub.equals("edit") && !sub.equals("open")) {
            player.sendMessage(Messages.USAGE);
        } else if (!sub.equals("open") && !player.hasPermission("guiplus.admin")) {
            player.sendMessage(Messages.NO_PERMISSION);
        } else if (args.length < 2) {
            player.sendMessage(Messages.USAGE);
        } else if (sub.equals("create")) {
            // Name uniqueness is checked case-insensitively through getGUI.
            if (BukkitPlugin.getInstance().getGUI(args[1]) != null) {
                player.sendMessage(Messages.NAME_TAKEN);
                return true;
            }
            // The id is a random UUID that also serves as the backing name; the GUI is registered
            // and saved before its editor opens.
            GUI gui = new GUI(UUID.randomUUID().toString(), args[1]);
            BukkitPlugin.getInstance().addGUI(gui);
            new GUIBacking(gui.getId()).saveGUI(gui);
            player.sendMessage(Messages.GUI_CREATED);
            new GUIManager(player, gui, OpenMode.EDIT);
        } else if (BukkitPlugin.getInstance().getGUI(args[1]) == null) {
            player.sendMessage(Messages.UNKNOWN_GUI);
        } else if (sub.equals("edit")) {
            new GUIManager(player, BukkitPlugin.getInstance().getGUI(args[1]), OpenMode.EDIT);
        } else {
            open(player, BukkitPlugin.getInstance().getGUI(args[1]), args.length > 2 ? args[2] : null);
        }
        return true;
    }

    /**
     * A target name is only resolved when the GUI accepts targets; with option NONE any extra
     * argument is ignored. Example: with REQUIRED and no third argument the player gets
     * TARGET_REQUIRED, and with OPTIONAL and an unknown name the player gets PLAYER_NOT_FOUND.
     */
    public static void open(Player player, GUI gui, String targetName) {
        if (gui.getPermission() != null && !player.hasPermission(gui.getPermission())) {
            player.sendMessage(Messages.NO_PERMISSION);
            return;
        }
        Player target = null;
        if (gui.getTargetPlayerOption() != TargetPlayerOption.NONE && targetName != null) {
            target = Bukkit.getPlayerExact(targetName);
            if (target == null) {
                player.sendMessage(Messages.PLAYER_NOT_FOUND);
                return;
            }
        } else if (gui.getTargetPlayerOption() == TargetPlayerOption.REQUIRED) {
            player.sendMessage(Messages.TARGET_REQUIRED);
            return;
        }
        new GUIManager(player, gui, OpenMode.VIEW, target);
    }
}
