package sv.file14.hubpvpsword.api;

import org.bukkit.entity.Player;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.player.PvpPlayerData;

/**
 * This is an API class for HubPvPSword.
 * We need to create an instance of it to allow additional plugins
 * to use this class statically.
 */
@SuppressWarnings("unused")
public class API {

    /**
     * Set by Core.onEnable. Static calls made before that point find it null.
     */
    private static Core core;

    public API(Core core) {
        API.core = core;
    }

    /**
     * Making sure if given player is in PvP mode.
     *
     * @param player the player that needs to check
     * @return {@code true} if given player is PvP and {@code false} otherwise.
     */
    public static boolean isInPvPMode(Player player) {
        PvpPlayerData playerData = core.getPlayerManager().getPlayerData(player);

        // Players without data count as not in PvP mode.
        if (playerData == null) return false;

        return playerData.isInPvpMode();
    }

}
