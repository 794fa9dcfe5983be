/*
 * Event raised when a player enters PvP mode. Bukkit finds a listener's handlers through the
 * static getHandlerList, so both methods return the one shared HandlerList.
 */
package sv.file14.hubpvpsword.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class PlayerEnterPvPModeEvent extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();

    public PlayerEnterPvPModeEvent(Player player) {
        super(player);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
