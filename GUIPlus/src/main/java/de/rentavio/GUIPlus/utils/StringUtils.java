/*
 * Text helpers for player-facing strings: resolving PlaceholderAPI placeholders when the plugin
 * instance reports it available, translating &-codes into Minecraft colour codes, stripping
 * colour, and rendering a millisecond duration with unit words from Messages. The list versions
 * apply the single-string methods element by element into new lists.
 */
package de.rentavio.GUIPlus.utils;

import de.rentavio.GUIPlus.BukkitPlugin;
import de.rentavio.GUIPlus.storage.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class StringUtils {
    public static List<String> convertList(Player p, List<String> msg){
        List<String> newMsg = new ArrayList<>();
        for (String message : msg) {
            newMsg.add(convertText(p, message));
        }
        return newMsg;
    }

    public static String convertText(Player p, String msg){
        // Without the PlaceholderAPI flag set on the plugin instance, the text is returned
        // unchanged.
        if (BukkitPlugin.getInstance().getPlaceholderAPI()){
            msg = PlaceholderAPI.setPlaceholders(p, msg);
        }
        return msg;
    }

    public static String convertText(OfflinePlayer p, String msg){
        if (BukkitPlugin.getInstance().getPlaceholderAPI()){
            msg = PlaceholderAPI.setPlaceholders(p, msg);
        }
        return msg;
    }

    public static List<String> fixColors(List<String> strings) {
        // A null list yields null rather than an empty list.
        if(strings == null)
            return null;

        List<String> newStrings = new ArrayList<>();
        for (String string : strings) {
            newStrings.add(fixColors(string));
        }
        return newStrings;
    }

    /**
     * Example: 90061000 ms gives 1 day (86400000), leaving 3661000 for 1 hour, 61000 for 1 minute
     * and 1000 for 1 second, each count followed by its Messages word.
     */
    public static String convertTime(long millis){
        StringBuilder time = new StringBuilder();
        if(millis >= 86400000){
            int days = (int) (millis / 86400000);
            millis = millis % 86400000;
            time.append(days).append(" ").append(Messages.DAYS).append(" ");
        }
        if(millis >= 3600000){
            int hours =  (int) (millis / 3600000);
            millis = millis % 3600000;
            time.append(hours).append(" ").append(Messages.HOURS).append(" ");
        }
        if(millis >= 60000){
            int minutes = (int) (millis / 60000);
            millis = millis % 60000;
            time.append(minutes).append(" ").append(Messages.MINUTES).append(" ");
        }
        // Leftover milliseconds under one second are dropped, so input below 1000, including zero
        // or negative values, yields an empty string.
        if(millis >= 1000){
            int seconds = (int) (millis / 1000);
            time.append(seconds).append(" ").append(Messages.SECONDS);
        }

        return time.toString();
    }

    /**
     * Matches the section sign followed by one colour or format code character, ignoring case.
     */
    private final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)" + ChatColor.COLOR_CHAR + "[0-9A-FK-OR]");

    /**
     * Unlike the rest of the class this is an instance method, because it uses the instance
     * pattern field.
     */
    public String stripcolor(final String input) {
        return input == null ? null : STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
    }

    public static String fixColors(String string) {
        if(string == null)
            return null;

        try {
            return ChatColor.translateAlternateColorCodes('&', string);
        } catch (Exception e) {
            // If translation throws, every & is replaced, whatever character follows it.
            return string.replaceAll("&", "§");
        }
    }

    public static String withoutColor(String string) {
        if(string == null)
            return null;

        // Translating first means both &-codes and existing section-sign codes are removed.
        return ChatColor.stripColor(StringUtils.fixColors(string));
    }
}
