/*
 * Maps each player's UUID to their PvpPlayerData. The constructor registers everyone already
 * online. registerPlayer replaces any existing entry with fresh, all-false data.
 */
package sv.file14.hubpvpsword.player;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;

public class PvpPlayerManager {

    /**
     * A raw map, so getPlayerData casts; a player who was never registered gives null.
     */
    private final Map playerDataMap = new HashMap<>();

    public PvpPlayerManager(Core plugin) {
        for (Player player : plugin.getServer().getOnlinePlayers())
            registerPlayer(player);
    }

    public void registerPlayer(Player player) {
        playerDataMap.put(player.getUniqueId(), new PvpPlayerData(player));
    }

    public PvpPlayerData getPlayerData(Player player) {
        return (PvpPlayerData) playerDataMap.get(player.getUniqueId());
    }

    public Map getPlayerDataMap() {
        return playerDataMap;
    }
}
