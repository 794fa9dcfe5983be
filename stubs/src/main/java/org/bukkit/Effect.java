// Stand-in for the Bukkit API of Minecraft 1.16 (not the real one): only the members that are called.
package org.bukkit;

public enum Effect {
    STEP_SOUND, SMOKE, MOBSPAWNER_FLAMES
}
