/*
 * Custom Bukkit event that wraps a click inside a managed GUI together with the GUIManager that
 * owns it, so listeners can react to it. Bukkit finds handlers through the static getHandlerList,
 * and getHandlers returns the same shared HandlerList.
 */
package de.rentavio.GUIPlus.events;

import de.rentavio.GUIPlus.gui.GUIManager;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIClickEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final GUIManager guiManager;
    private final InventoryClickEvent inventoryClickEvent;

    public GUIClickEvent(GUIManager guiManager, InventoryClickEvent inventoryClickEvent) {
        this.guiManager = guiManager;
        this.inventoryClickEvent = inventoryClickEvent;
    }

    public GUIManager getGuiManager() {
        return guiManager;
    }

    public InventoryClickEvent getInventoryClickEvent() {
        return inventoryClickEvent;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
