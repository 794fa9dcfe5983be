// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    Location getEyeLocation();

    Player getKiller();
}
