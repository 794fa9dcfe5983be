package sv.file14.hubpvpsword.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

import sv.file14.hubpvpsword.Core;

public class SwapHandListener implements Listener {
    private final Core plugin;

    public SwapHandListener(final Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerSwapHandItems(final PlayerSwapHandItemsEvent event) {
        // The check is on the item headed for the off hand, so only moving the sword there is
        // cancelled and other items swap freely.
        if (this.plugin.getBoolean("player-swap-hand-items.prevent") && this.plugin.getList("enabled-worlds").contains(event.getPlayer().getWorld().getName()) && event
                .getOffHandItem().equals(this.plugin.getSwordManager().getSword().getItem()))
            event.setCancelled(true);

    }
}
