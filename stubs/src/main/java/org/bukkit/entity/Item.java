// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
