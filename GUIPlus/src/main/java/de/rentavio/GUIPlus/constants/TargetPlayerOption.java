/*
 * Target-player rule for opening; getNext cycles NONE, OPTIONAL, REQUIRED, then NONE.
 */
package de.rentavio.GUIPlus.constants;

public enum TargetPlayerOption {
    NONE, OPTIONAL, REQUIRED;

    public TargetPlayerOption getNext() {
        return values()[(ordinal() + 1) % values().length];
    }
}
