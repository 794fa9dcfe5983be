package sv.file14.hubpvpsword.sword;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.hubpvpsword.Core;
import sv.file14.hubpvpsword.util.unbreakable.Unbreakables;

public class SwordInventoryManager {

    private final Core plugin;
    private final SwordItem sword1, sword2, sword3, sword4, sword5;

    public SwordInventoryManager(Core plugin) {
        this.plugin = plugin;
        sword1 = load("sword", plugin.getInt("sword.slot"));
        sword2 = load("kit.helmet", 39);
        sword3 = load("kit.chestplate", 38);
        sword4 = load("kit.leggings", 37);
        sword5 = load("kit.boots", 36);
    }

    private SwordItem load(String path, int slot) {
        final String name = plugin.getString(path + ".name");
        final ItemStack item = new ItemStack(Material.valueOf(plugin.getString(path + ".material")));
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        Unbreakables.makeUnbreakable(item);
        return new SwordItem(slot, item, name);
    }

    public void giveSword(Player player) {
        player.getInventory().setArmorContents(new ItemStack[]{sword5.getItem(), sword4.getItem(), sword3.getItem(), sword2.getItem()});
    }

    public void enableSword(Player player) {
        giveSword(player);
    }

    public void removeSword(Player player) {
        player.getInventory().setArmorContents(null);
    }

    public void disableSword(Player player) {
        removeSword(player);
    }

    public SwordItem getSword() {
        return sword1;
    }

    public SwordItem getSword1() {
        return sword1;
    }

    public SwordItem getSword2() {
        return sword2;
    }

    public SwordItem getSword3() {
        return sword3;
    }

    public SwordItem getSword4() {
        return sword4;
    }

    public SwordItem getSword5() {
        return sword5;
    }
}
