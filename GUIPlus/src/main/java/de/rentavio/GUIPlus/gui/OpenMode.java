/*
 * Screens a GUIManager can build: player view, settings, drag editor, item editor.
 */
package de.rentavio.GUIPlus.gui;

public enum OpenMode {
    VIEW, EDIT, DRAGEDITOR, EDIT_ITEMS
}
