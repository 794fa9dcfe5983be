package sv.file14.hubpvpsword.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import sv.file14.hubpvpsword.Core;

public class InventoryClickListener implements Listener {
    private final Core plugin;

    public InventoryClickListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(final InventoryClickEvent event) {
        // Clicks on empty slots carry no item and are ignored before any config lookup.
        if (event.getCurrentItem() == null)
            return;

        if (this.plugin.getBoolean("inventory-click.prevent") && this.plugin.getList("enabled-worlds")
                .contains(event.getWhoClicked().getWorld().getName())) {
            // If any of the five kit items is unset, the whole check is skipped and no click is
            // cancelled.
            if (this.plugin.getSwordManager().getSword().getItem() == null || this.plugin.getSwordManager().getHelmet().getItem() == null || this.plugin
                    .getSwordManager().getChestplate().getItem() == null || this.plugin.getSwordManager().getLeggings().getItem() == null || this.plugin
                    .getSwordManager().getBoots().getItem() == null)
                return;

            // Clicking any kit item is cancelled, keeping it in place; ItemStack.equals
            // compares amount and meta as well as type, so a modified copy is not matched.
            if (event.getCurrentItem().equals(this.plugin.getSwordManager().getSword().getItem()) || event.getCurrentItem().equals(this.plugin.getSwordManager().getHelmet().getItem()) || event.getCurrentItem().equals(this.plugin.getSwordManager().getChestplate().getItem()) || event.getCurrentItem().equals(this.plugin.getSwordManager().getLeggings().getItem()) || event
                    .getCurrentItem().equals(this.plugin.getSwordManager().getBoots().getItem()))
                event.setCancelled(true);
        }
    }
}
