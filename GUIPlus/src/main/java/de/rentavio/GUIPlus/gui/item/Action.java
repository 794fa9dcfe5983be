/*
 * One configurable click reaction on a GItem: a permission gate, a per-player cooldown, a Price,
 * and console commands with player placeholders, optionally closing the inventory afterwards.
 * execute runs permission, cooldown and payment checks in that order, and only after payment
 * succeeds does it record the use and run the commands.
 */
package de.rentavio.GUIPlus.gui.item;

import de.rentavio.GUIPlus.constants.ClickType;
import de.rentavio.GUIPlus.storage.Messages;
import de.rentavio.GUIPlus.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Action {
    private String permission;
    private int cooldown;
    private boolean closeInv;
    private final List<String> commands = new ArrayList<>();
    private final Price price = new Price();
    /**
     * Time of the last paid use in milliseconds for each player UUID, held only in memory.
     */
    private final Map<UUID, Long> lastUse = new HashMap<>();

    public void execute(Player player, Player target, GItem item, ClickType clickType) {
        if (permission != null && !player.hasPermission(permission)) {
            player.sendMessage(Messages.ACTION_NO_PERMISSION);
            return;
        }
        Long last = lastUse.get(player.getUniqueId());
        // Milliseconds until the cooldown ends; a player with no record gets 0. Example: cooldown
        // 5 and a use 3200 ms ago leave 1800 ms.
        long left = last == null ? 0 : last + cooldown * 1000L - System.currentTimeMillis();
        if (left > 0) {
            // Adds 999 ms before formatting, so 1800 ms left is passed as 2799.
            player.sendMessage(Messages.ACTION_COOLDOWN.replace("%time%", StringUtils.convertTime(left + 999)));
            return;
        }
        if (!price.pay(player)) {
            return;
        }
        // Recorded only after payment, so denied attempts do not start the cooldown.
        lastUse.put(player.getUniqueId(), System.currentTimeMillis());
        // Without a target, %target% uses the clicking player's name.
        String targetName = target != null ? target.getName() : player.getName();
        for (String command : commands) {
            command = command.replace("%player%", player.getName()).replace("%target%", targetName);
            // Each command runs as the console after placeholder replacement and text conversion
            // for the player.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), StringUtils.convertText(player, command));
        }
        if (closeInv) {
            player.closeInventory();
        }
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getCooldown() {
        return cooldown;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public boolean isCloseInv() {
        return closeInv;
    }

    public void setCloseInv(boolean closeInv) {
        this.closeInv = closeInv;
    }

    public List<String> getCommands() {
        return commands;
    }

    public Price getPrice() {
        return price;
    }
}
