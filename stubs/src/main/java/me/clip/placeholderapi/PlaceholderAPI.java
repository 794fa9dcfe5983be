// Stand-in for PlaceholderAPI (not the real one): resolves %player_name% only.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlaceholderAPI {

    public static String setPlaceholders(OfflinePlayer player, String text) {
        return text == null || player == null ? text : text.replace("%player_name%", player.getName());
    }

    public static String setPlaceholders(Player player, String text) {
        return setPlaceholders((OfflinePlayer) player, text);
    }
}
