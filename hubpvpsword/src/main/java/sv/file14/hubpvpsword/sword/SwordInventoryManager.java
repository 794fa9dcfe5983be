/*
 * Builds the sword and four armour pieces once, when constructed, from the plugin's settings. Each
 * piece takes its material and display name from "<path>.material" and "<path>.name" and is made
 * unbreakable. giveKit puts the armour on, and removeKit clears it.
 */
package sv.file14.hubpvpsword.sword;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.util.unbreakable.Unbreakables;

public class SwordInventoryManager {

    private final Core plugin;
    private final SwordItem sword, helmet, chestplate, leggings, boots;

    public SwordInventoryManager(Core plugin) {
        this.plugin = plugin;
        // Only the sword's slot comes from the settings; the armour slots are fixed at 39 to 36,
        // helmet down to boots.
        sword = load("sword", plugin.getInt("sword.slot"));
        helmet = load("kit.helmet", 39);
        chestplate = load("kit.chestplate", 38);
        leggings = load("kit.leggings", 37);
        boots = load("kit.boots", 36);
    }

    private SwordItem load(String path, int slot) {
        final String name = plugin.getString(path + ".name");
        // Material.valueOf throws IllegalArgumentException for a material name it does not know,
        // so a bad entry fails the construction.
        final ItemStack item = new ItemStack(Material.valueOf(plugin.getString(path + ".material")));
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        // The same ItemStack instances are handed out on every call; PvpModeTest checks that the
        // sword's meta reports it unbreakable.
        Unbreakables.makeUnbreakable(item);
        return new SwordItem(slot, item, name);
    }

    public void giveKit(Player player) {
        // setArmorContents takes boots first and the helmet last, hence the reversed order.
        player.getInventory().setArmorContents(new ItemStack[]{boots.getItem(), leggings.getItem(), chestplate.getItem(), helmet.getItem()});
    }

    public void removeKit(Player player) {
        // Passing null empties all four armour slots, as PvpModeTest checks after a server stop.
        player.getInventory().setArmorContents(null);
    }

    public SwordItem getSword() {
        return sword;
    }

    public SwordItem getHelmet() {
        return helmet;
    }

    public SwordItem getChestplate() {
        return chestplate;
    }

    public SwordItem getLeggings() {
        return leggings;
    }

    public SwordItem getBoots() {
        return boots;
    }
}
