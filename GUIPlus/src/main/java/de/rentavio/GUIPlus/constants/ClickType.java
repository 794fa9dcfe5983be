/*
 * Mouse-click variants; each GItem holds one Action per value.
 */
package de.rentavio.GUIPlus.constants;

public enum ClickType {
    LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT, MIDDLE
}
