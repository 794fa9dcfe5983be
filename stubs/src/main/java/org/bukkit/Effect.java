// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit;

public enum Effect {
    STEP_SOUND
}
