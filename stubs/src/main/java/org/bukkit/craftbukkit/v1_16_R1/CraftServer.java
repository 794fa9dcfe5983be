// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftMetaItem;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;

public class CraftServer implements Server {
    static {
        if (System.getProperty("java.util.logging.SimpleFormatter.format") == null)
            System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        ConfigurationSerialization.registerClass(CraftMetaItem.class, "ItemMeta");
    }

    private final File root;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final ItemFactory itemFactory = new CraftItemFactory();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, Integer> spawned = new LinkedHashMap<>();
    private final StringBuilder output = new StringBuilder();

    public CraftServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
        world("world");
        try {
            add(pluginManager.getLoader().loadPlugin(new PluginDescriptionFile("Vault", "1.7", "net.milkbowl.vault.Vault")));
            add(pluginManager.getLoader().loadPlugin(new PluginDescriptionFile("PlayerPoints", "2.1", "org.black_ixx.playerpoints.PlayerPoints")));
            add(pluginManager.getLoader().loadPlugin(new PluginDescriptionFile("PlaceholderAPI", "2.10", "me.clip.placeholderapi.PlaceholderAPIPlugin")));
        } catch (InvalidPluginException e) {
            throw new IllegalStateException(e);
        }
    }

    public Plugin load(File file) throws InvalidPluginException {
        return add(pluginManager.getLoader().loadPlugin(file));
    }

    private Plugin add(Plugin plugin) {
        pluginManager.addPlugin(plugin);
        for (Command command : PluginCommandYamlParser.parse(plugin)) {
            commands.putIfAbsent(command.getName().toLowerCase(), (PluginCommand) command);
            for (String alias : command.getAliases())
                commands.putIfAbsent(alias.toLowerCase(), (PluginCommand) command);
        }
        return plugin;
    }

    public void start() {
        for (Plugin plugin : pluginManager.getPlugins())
            pluginManager.enablePlugin(plugin);
    }

    public void stop() {
        List<Plugin> plugins = Arrays.asList(pluginManager.getPlugins());
        Collections.reverse(plugins);
        for (Plugin plugin : plugins)
            pluginManager.disablePlugin(plugin);
    }

    public String run(String line) {
        output.setLength(0);
        try {
            execute(line.trim());
        } catch (RuntimeException e) {
            logger.log(Level.WARNING, "Could not run '" + line + "'", e);
            print("error: " + e.getMessage());
        }
        if (!spawned.isEmpty()) {
            List<String> counts = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : spawned.entrySet())
                counts.add(entry.getKey() + " x" + entry.getValue());
            spawned.clear();
            print("particles: " + String.join(", ", counts));
        }
        return output.toString();
    }

    private void execute(String line) {
        String[] words = line.split(" +");
        if (line.isEmpty())
            return;
        if (line.startsWith("/")) {
            dispatchCommand(console, line.substring(1));
            return;
        }
        switch (words[0]) {
            case "join":
                join(words[1], words.length > 2 ? words[2] : "world");
                return;
            case "quit":
                quit(player(words[1]));
                return;
            case "op":
                player(words[1]).setOp(true);
                print(words[1] + " is now an operator");
                return;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
                    scheduler.tick();
                return;
            case "show":
                show(player(words[1]));
                return;
            case "block":
                world(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])).setType(Material.valueOf(words[5]));
                return;
            case "money":
                servicesManager.load(Economy.class).depositPlayer(player(words[1]), Double.parseDouble(words[2]));
                return;
            case "points":
                ((PlayerPoints) pluginManager.getPlugin("PlayerPoints")).getAPI().give(player(words[1]).getUniqueId(), Integer.parseInt(words[2]));
                return;
            case "say":
            case "give":
                dispatchCommand(console, line);
                return;
            default:
                break;
        }
        CraftPlayer player = player(words[0]);
        String rest = line.substring(words[0].length()).trim();
        if (rest.startsWith("/")) {
            player.chat(rest);
            return;
        }
        switch (words.length > 1 ? words[1] : "") {
            case "perm":
                player.grant(words[2]);
                return;
            case "say":
                player.chat(rest.substring(3).trim());
                return;
            case "hold":
                player.hold(Integer.parseInt(words[2]));
                return;
            case "use":
                player.use();
                return;
            case "drop":
                player.drop();
                return;
            case "swap":
                player.swap();
                return;
            case "click":
                boolean own = words[2].equals("inv");
                int at = own ? 3 : 2;
                player.click(own, Integer.parseInt(words[at]), words.length > at + 1 ? ClickType.valueOf(words[at + 1].toUpperCase()) : ClickType.LEFT);
                return;
            case "close":
                player.closeInventory();
                return;
            case "attack":
                player.attack(player(words[2]));
                return;
            case "die":
                player.die(words.length > 2 ? player(words[2]) : null);
                return;
            case "respawn":
                player.respawn();
                return;
            case "tp":
                player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        words.length > 5 ? Float.parseFloat(words[5]) : 0, words.length > 6 ? Float.parseFloat(words[6]) : 0));
                return;
            default:
                print("Unknown line: " + line);
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null)
            throw new IllegalArgumentException("No player " + name + " is online");
        return player;
    }

    private CraftWorld world(String name) {
        return worlds.computeIfAbsent(name, n -> new CraftWorld(this, n));
    }

    private void join(String name, String world) {
        if (players.containsKey(name.toLowerCase())) {
            print(name + " is already online");
            return;
        }
        CraftPlayer player = new CraftPlayer(this, name, world(world).getSpawnLocation());
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null)
            broadcastMessage(event.getJoinMessage());
    }

    private void quit(CraftPlayer player) {
        player.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        player.setOnline(false);
        if (event.getQuitMessage() != null)
            broadcastMessage(event.getQuitMessage());
    }

    private void show(CraftPlayer player) {
        PlayerInventory inventory = player.getInventory();
        print(player.getName() + ": health " + player.getHealth() + ", level " + player.getLevel() + ", exp " + player.getExp()
                + ", held slot " + inventory.getHeldItemSlot() + ", at " + player.getLocation());
        print("  inventory: " + contents(inventory, 36));
        print("  armour: " + describe(inventory.getHelmet()) + ", " + describe(inventory.getChestplate()) + ", "
                + describe(inventory.getLeggings()) + ", " + describe(inventory.getBoots()));
        print("  money " + servicesManager.load(Economy.class).getBalance(player) + ", points "
                + ((PlayerPoints) pluginManager.getPlugin("PlayerPoints")).getAPI().look(player.getUniqueId()));
        print("  off hand: " + describe(inventory.getItem(40)) + "; cursor: " + describe(player.getItemOnCursor()));
        InventoryView view = player.getOpenInventory();
        if (view.getType() != InventoryType.CRAFTING)
            print("  window \"" + view.getTitle() + "\" (" + view.getTopInventory().getSize() + "): " + contents(view.getTopInventory(), view.getTopInventory().getSize()));
    }

    private static String contents(Inventory inventory, int size) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++)
            if (inventory.getItem(i) != null)
                result.add(i + "=" + describe(inventory.getItem(i)));
        return result.isEmpty() ? "empty" : String.join(", ", result);
    }

    public static String describe(ItemStack item) {
        if (item == null || item.getType() == Material.AIR)
            return "-";
        StringBuilder text = new StringBuilder(item.getType().name()).append(" x").append(item.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta.hasDisplayName())
            text.append(" \"").append(meta.getDisplayName()).append('"');
        if (meta.hasLore())
            text.append(" ").append(meta.getLore());
        return text.toString();
    }

    public void print(String line) {
        output.append(line).append('\n');
        System.out.println(line);
    }

    public void spawned(String type, int count) {
        spawned.merge(type, count, Integer::sum);
    }

    /**
     * A node counts as default only when some plug-in's permission map gives it a default of true,
     * notop or not op, in any case. A default of op or false, or no entry, gives false.
     */
    public boolean isDefaultPermission(String node) {
        for (Plugin plugin : pluginManager.getPlugins())
            for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getPermissionsMap().entrySet())
                if (entry.getKey().equalsIgnoreCase(node) && entry.getValue() != null
                        && String.valueOf(entry.getValue().get("default")).matches("(?i)true|not ?op"))
                    return true;
        return false;
    }

    @Override
    public String getVersion() {
        return "git-StandIn-1.0 (MC: 1.16.1)";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
    }

    /**
     * Names are matched only whole, ignoring case, whereas Bukkit's getPlayer(String) also accepts
     * a unique name prefix.
     */
    @Override
    public Player getPlayer(String name) {
        return getPlayerExact(name);
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(UUID id) {
        for (CraftPlayer player : players.values())
            if (player.getUniqueId().equals(id))
                return player;
        return null;
    }

    @Override
    public File getWorldContainer() {
        return root;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Plug-in commands and their aliases come first. Apart from them, the only built-ins are
        // say and give, and give is carried out only for an operator naming an online player and a
        // known material. Every other line gets the unknown-command reply and false.
        String[] parts = commandLine.trim().split(" +");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command != null)
            return command.execute(sender, parts[0], args);
        if (parts[0].equalsIgnoreCase("say") && args.length > 0) {
            broadcastMessage("[" + sender.getName() + "] " + String.join(" ", args));
            return true;
        }
        if (parts[0].equalsIgnoreCase("give") && args.length >= 2 && sender.isOp()) {
            Player target = getPlayerExact(args[0]);
            Material material = Material.matchMaterial(args[1]);
            if (target != null && material != null) {
                int amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
                target.getInventory().addItem(new ItemStack(material, amount));
                sender.sendMessage("Gave " + amount + " [" + material.name() + "] to " + target.getName());
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title, InventoryType.CHEST);
    }

    @Override
    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    @Override
    public int broadcastMessage(String message) {
        // Every online player and the console receive the message, with no broadcast permission
        // check. The count returned is the number of online players.
        for (Player player : getOnlinePlayers())
            player.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
