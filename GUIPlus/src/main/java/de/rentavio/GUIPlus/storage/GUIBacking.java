/*
 * Stores a GUI as a YAML file named after its id in the plugin's data folder. The file holds the
 * GUI's name, title, size, permission, alias and target option. For each slot it also holds the
 * serialized item and, per click type, that action's permission, cooldown, close flag, commands
 * and price. loadGUI reads the same keys back into a fresh GUI and its GItems. cloneGUI copies a
 * GUI by writing it under a random id and loading it back, so the clone shares no objects with the
 * source.
 */
package de.rentavio.GUIPlus.storage;

import de.rentavio.GUIPlus.BukkitPlugin;
import de.rentavio.GUIPlus.constants.ClickType;
import de.rentavio.GUIPlus.constants.TargetPlayerOption;
import de.rentavio.GUIPlus.gui.GUI;
import de.rentavio.GUIPlus.gui.item.Action;
import de.rentavio.GUIPlus.gui.item.GItem;
import de.rentavio.GUIPlus.gui.item.Price;
import de.rentavio.GUIPlus.utils.ItemStackUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class GUIBacking {
    private final String id;
    /**
     * Resolved once in the constructor: id "shop" maps to shop.yml in the data folder.
     */
    private final File file;

    public GUIBacking(String id) {
        this.id = id;
        this.file = new File(BukkitPlugin.getInstance().getDataFolder(), id + ".yml");
    }

    public void saveGUI(GUI gui) {
        save(gui, true);
    }

    /**
     * With withActions false only the items are written, so loadGUI finds no click-type sections
     * and leaves each action as a new GItem creates it.
     */
    private void save(GUI gui, boolean withActions) {
        YamlConfiguration config = new YamlConfiguration();
        config.set("name", gui.getName());
        config.set("title", gui.getTitle());
        config.set("size", gui.getSize());
        config.set("permission", gui.getPermission());
        config.set("alias", gui.getAlias());
        // Stored by enum name, because loadGUI reads it back through valueOf.
        config.set("target", gui.getTargetPlayerOption().name());
        for (Map.Entry<Integer, GItem> entry : gui.getItems().entrySet()) {
            // Keys nest under the slot number, for example "items.10.item" and
            // "items.10.LEFT.money".
            String path = "items." + entry.getKey() + ".";
            config.set(path + "item", ItemStackUtils.serializeItemStack(entry.getValue().getItemStack()));
            // An empty array skips the action loop entirely when actions are not wanted.
            for (ClickType type : withActions ? ClickType.values() : new ClickType[0]) {
                Action action = entry.getValue().getAction(type);
                Price price = action.getPrice();
                List<Map<String, Object>> items = new ArrayList<>();
                for (ItemStack stack : price.getItems()) {
                    items.add(ItemStackUtils.serializeItemStack(stack));
                }
                String actionPath = path + type.name() + ".";
                config.set(actionPath + "permission", action.getPermission());
                config.set(actionPath + "cooldown", action.getCooldown());
                config.set(actionPath + "close-inventory", action.isCloseInv());
                config.set(actionPath + "commands", action.getCommands());
                config.set(actionPath + "economy", price.getEconomy());
                config.set(actionPath + "money", price.getMoney());
                config.set(actionPath + "exp", price.getExp());
                config.set(actionPath + "items", items);
                config.set(actionPath + "check-durability", price.isCheckDurability());
            }
        }
        // A write failure is only printed, so callers get no sign that the file was not saved.
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public GUI loadGUI() {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        GUI gui = new GUI(id, config.getString("name"));
        gui.setTitle(config.getString("title"));
        gui.setSize(config.getInt("size"));
        gui.setPermission(config.getString("permission"));
        gui.setAlias(config.getString("alias"));
        gui.setTargetPlayerOption(TargetPlayerOption.valueOf(config.getString("target")));
        ConfigurationSection items = config.getConfigurationSection("items");
        // Without an "items" section the loop runs over an empty list and the GUI stays empty.
        for (String slot : items == null ? new ArrayList<String>() : items.getKeys(false)) {
            GItem item = new GItem(ItemStackUtils.deserializeItemStack(items.getConfigurationSection(slot + ".item").getValues(false)));
            for (ClickType type : ClickType.values()) {
                ConfigurationSection section = items.getConfigurationSection(slot + "." + type.name());
                if (section == null) {
                    continue;
                }
                Action action = item.getAction(type);
                Price price = action.getPrice();
                action.setPermission(section.getString("permission"));
                action.setCooldown(section.getInt("cooldown"));
                action.setCloseInv(section.getBoolean("close-inventory"));
                // Commands and price items are appended to the lists the new GItem already holds
                // rather than replacing them.
                action.getCommands().addAll(section.getStringList("commands"));
                price.setEconomy(section.getString("economy"));
                price.setMoney(section.getDouble("money"));
                price.setExp(section.getInt("exp"));
                // getMapList yields untyped maps, which is why the method suppresses the unchecked
                // cast to the deserializer's map type.
                for (Map<?, ?> map : section.getMapList("items")) {
                    price.getItems().add(ItemStackUtils.deserializeItemStack((Map<String, Object>) map));
                }
                price.setCheckDurability(section.getBoolean("check-durability"));
            }
            // Slot keys are YAML strings, so each one is parsed back into the integer map key.
            gui.getItems().put(Integer.parseInt(slot), item);
        }
        return gui;
    }

    public static GUI cloneGUI(GUI gui, String name, boolean withActions) {
        // A random UUID gives a file id that will not collide with an existing GUI.
        GUIBacking backing = new GUIBacking(UUID.randomUUID().toString());
        backing.save(gui, withActions);
        GUI clone = backing.loadGUI();
        clone.setName(name);
        // The alias is cleared so that the clone does not answer the source GUI's command alias.
        clone.setAlias(null);
        // The clone is saved again, now with all actions, so its file matches the renamed object.
        backing.saveGUI(clone);
        return clone;
    }
}
