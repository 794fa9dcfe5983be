/*
 * Custom Bukkit event fired by GUIManager.closed after a managed inventory closes, carrying its
 * manager; the static getHandlerList is what Bukkit's registration looks up.
 */
package de.rentavio.GUIPlus.events;

import de.rentavio.GUIPlus.gui.GUIManager;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GUICloseEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final GUIManager guiManager;

    public GUICloseEvent(GUIManager guiManager) {
        this.guiManager = guiManager;
    }

    public GUIManager getGuiManager() {
        return guiManager;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
