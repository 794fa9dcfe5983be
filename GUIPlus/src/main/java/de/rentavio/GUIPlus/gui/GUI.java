/*
 * Mutable model of one configurable GUI. The fixed id is the registry key and backing name; name,
 * title, size, optional permission and alias, and the target-player option can all be edited. A
 * map from slot index to GItem holds the contents.
 */
package de.rentavio.GUIPlus.gui;

import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.item.GItem;

import java.util.HashMap;
import java.util.Map;

public class GUI {
    private final String id;
    private String name;
    private String title;
    /**
     * Starts at 27 slots; ChangeChat only accepts multiples of 9 from 9 to 54.
     */
    private int size = 27;
    private String permission;
    private String alias;
    private TargetPlayerOption targetPlayerOption = TargetPlayerOption.NONE;
    private final Map<Integer, GItem> items = new HashMap<>();

    public GUI(String id, String name) {
        this.id = id;
        this.name = name;
        // The title starts equal to the name until set separately.
        this.title = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public TargetPlayerOption getTargetPlayerOption() {
        return targetPlayerOption;
    }

    public void setTargetPlayerOption(TargetPlayerOption targetPlayerOption) {
        this.targetPlayerOption = targetPlayerOption;
    }

    /**
     * Returns the live map, so callers such as the drag-editor close handling change the GUI
     * directly; entries at or beyond size are kept but not drawn.
     */
    public Map<Integer, GItem> getItems() {
        return items;
    }

    public GItem getItem(int slot) {
        return items.get(slot);
    }
}
