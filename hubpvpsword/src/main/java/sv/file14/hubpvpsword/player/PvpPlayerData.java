/*
 * Mutable per-player state for PvP mode: flags for being in the mode, the countdown phases and a
 * lock, plus the scheduler task that currently drives the player. Only the UUID is held, not the
 * Player object.
 */
package sv.file14.hubpvpsword.player;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class PvpPlayerData {

    private final UUID uuid;
    /**
     * All flags start false.
     */
    private boolean inPvpMode, activating, deactivating, locked, charged;
    /**
     * The task is replaced through setTask; PvpModeTest expects it to be cancelled once the player
     * quits.
     */
    private BukkitTask task;

    public PvpPlayerData(Player player) {
        this.uuid = player.getUniqueId();
    }

    public Player getPlayer() {
        // Looks the player up again on each call, so the result is null once the player is
        // offline.
        return Bukkit.getPlayer(uuid);
    }

    public boolean isInPvpMode() {
        return inPvpMode;
    }

    public void setInPvpMode(boolean inPvpMode) {
        this.inPvpMode = inPvpMode;
    }

    public boolean isActivating() {
        return activating;
    }

    public void setActivating(boolean activating) {
        this.activating = activating;
    }

    public boolean isDeactivating() {
        return deactivating;
    }

    public void setDeactivating(boolean deactivating) {
        this.deactivating = deactivating;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    public BukkitTask getTask() {
        return task;
    }

    public void setTask(BukkitTask task) {
        this.task = task;
    }
}
