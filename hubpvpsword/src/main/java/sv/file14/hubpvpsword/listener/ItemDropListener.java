package sv.file14.hubpvpsword.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

import sv.file14.hubpvpsword.Core;

public class ItemDropListener implements Listener {
    private final Core plugin;

    public ItemDropListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerDropItem(final PlayerDropItemEvent event) {
        // Because && binds tighter than ||, the held-slot condition applies only to the sword;
        // the armour pieces cannot be dropped from any slot while the setting is on in an enabled
        // world.
        if (this.plugin.getBoolean("player-drop.prevent") && this.plugin.getList("enabled-worlds")
                .contains(event.getPlayer().getWorld().getName()) && (event.getPlayer().getInventory()
                .getHeldItemSlot() == this.plugin.getSwordManager().getSword().getSlot() && event.getItemDrop().getItemStack()
                .equals(this.plugin.getSwordManager().getSword().getItem()) || event.getItemDrop().getItemStack()
                .equals(this.plugin.getSwordManager().getHelmet().getItem()) || event.getItemDrop().getItemStack()
                .equals(this.plugin.getSwordManager().getChestplate().getItem()) || event.getItemDrop().getItemStack()
                .equals(this.plugin.getSwordManager().getLeggings().getItem()) || event.getItemDrop().getItemStack()
                .equals(this.plugin.getSwordManager().getBoots().getItem())))

            event.setCancelled(true);
    }
}
