// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventoryView;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final InventoryView craftingView = new CraftInventoryView(this, new CraftInventory(this, 5, "Crafting", InventoryType.CRAFTING));
    private final Set<String> permissions = new HashSet<>();
    private InventoryView openView;
    private ItemStack cursor;
    private double health = 20;
    private float exp;
    private int level;
    private boolean op;
    private boolean online = true;
    private boolean dead;
    private boolean dying;
    private boolean respawnRequested;
    private Player killer;

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(server, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        op = value;
    }

    public void grant(String permission) {
        permissions.add(permission.toLowerCase());
    }

    /**
     * Ops pass every check here, while in Bukkit an op is still refused a permission whose default
     * is false or not-op unless it is set for them.
     */
    @Override
    public boolean hasPermission(String name) {
        return op || permissions.contains(name.toLowerCase()) || server.isDefaultPermission(name);
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public double getHealth() {
        return health;
    }

    /**
     * Setting 0 only stores the value in this stub, while CraftBukkit also kills the player; here
     * death happens only through die.
     */
    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth())
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + "(" + health + ")");
        this.health = health;
    }

    /**
     * Always 20 in this stub, where CraftBukkit reads the player's max-health attribute.
     */
    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Only prints the sound name in this stub; location, volume and pitch are ignored and nothing
     * is played, unlike CraftBukkit, which sends the sound to the client.
     */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + "] sound " + sound.name());
    }

    /**
     * Does nothing in this stub, while CraftBukkit resends the inventory contents to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView == null ? craftingView : openView;
    }

    /**
     * No InventoryOpenEvent is called in this stub, so listeners cannot cancel the opening as they
     * can in CraftBukkit.
     */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeWindow();
        openView = new CraftInventoryView(this, inventory);
        inventory.getViewers().add(this);
        return openView;
    }

    @Override
    public void closeInventory() {
        closeWindow();
        if (cursor != null)
            inventory.addItem(cursor);
        cursor = null;
    }

    private void closeWindow() {
        if (openView != null) {
            server.getPluginManager().callEvent(new InventoryCloseEvent(openView));
            openView.getTopInventory().getViewers().remove(this);
            openView = null;
        }
    }

    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled())
                server.dispatchCommand(this, event.getMessage().substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, this, msg, new LinkedHashSet<Player>(server.getOnlinePlayers()));
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            for (Player player : event.getRecipients())
                player.sendMessage(String.format(event.getFormat(), getDisplayName(), event.getMessage()));
    }

    public void hold(int slot) {
        PlayerItemHeldEvent event = new PlayerItemHeldEvent(this, inventory.getHeldItemSlot(), slot);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            inventory.setHeldItemSlot(slot);
    }

    public void use() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        server.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, item, null, BlockFace.SELF));
    }

    public void drop() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        if (item == null) {
            server.print(name + " holds nothing to drop");
            return;
        }
        PlayerDropItemEvent event = new PlayerDropItemEvent(this, new CraftItem(server, getLocation(), item.clone()));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print(name + " could not drop " + CraftServer.describe(item));
        } else {
            inventory.setItem(inventory.getHeldItemSlot(), null);
            server.print(name + " dropped " + CraftServer.describe(event.getItemDrop().getItemStack()));
        }
    }

    public void swap() {
        PlayerSwapHandItemsEvent event = new PlayerSwapHandItemsEvent(this, inventory.getItemInOffHand(), inventory.getItemInMainHand());
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            inventory.setItemInMainHand(event.getMainHandItem());
            inventory.setItemInOffHand(event.getOffHandItem());
        }
    }

    public void click(boolean own, int slot, ClickType type) {
        InventoryView view = getOpenInventory();
        int topSize = view.getTopInventory().getSize();
        if (slot < 0 || slot >= (own ? 36 : topSize))
            throw new IllegalArgumentException("No slot " + slot + (own ? " in the inventory" : " in the open window"));
        int raw = own ? topSize + (slot < 9 ? slot + 27 : slot - 9) : slot;
        Inventory clicked = view.getInventory(raw);
        int index = view.convertSlot(raw);
        ItemStack current = clicked.getItem(index);
        InventoryAction action = InventoryAction.NOTHING;
        // A shift-click in the player's own crafting view does nothing here, whereas in the game
        // it moves the stack between the hotbar and the main storage.
        if (type.isShiftClick())
            action = current == null || view.getType() == InventoryType.CRAFTING ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
        else if (type == ClickType.LEFT || type == ClickType.RIGHT) {
            if (cursor == null)
                action = current == null ? InventoryAction.NOTHING : type == ClickType.LEFT ? InventoryAction.PICKUP_ALL : InventoryAction.PICKUP_HALF;
            else if (current == null || current.isSimilar(cursor))
                action = type == ClickType.LEFT ? InventoryAction.PLACE_ALL : InventoryAction.PLACE_ONE;
            else
                action = InventoryAction.SWAP_WITH_CURSOR;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, own && slot < 9 ? InventoryType.SlotType.QUICKBAR
                : InventoryType.SlotType.CONTAINER, raw, type, action);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || getOpenInventory() != view)
            return;
        current = clicked.getItem(index);
        switch (action) {
            case MOVE_TO_OTHER_INVENTORY:
                Inventory other = clicked == view.getTopInventory() ? view.getBottomInventory() : view.getTopInventory();
                clicked.setItem(index, null);
                for (ItemStack rest : other.addItem(current).values())
                    clicked.setItem(index, rest);
                break;
            case PICKUP_ALL:
                cursor = current;
                clicked.setItem(index, null);
                break;
            case PICKUP_HALF:
                cursor = current.clone();
                cursor.setAmount((current.getAmount() + 1) / 2);
                current.setAmount(current.getAmount() - cursor.getAmount());
                clicked.setItem(index, current);
                break;
            case PLACE_ALL:
            case PLACE_ONE:
                int room = current == null ? cursor.getMaxStackSize() : current.getMaxStackSize() - current.getAmount();
                int move = Math.min(action == InventoryAction.PLACE_ONE ? 1 : cursor.getAmount(), room);
                ItemStack placed = cursor.clone();
                placed.setAmount((current == null ? 0 : current.getAmount()) + move);
                clicked.setItem(index, placed);
                cursor.setAmount(cursor.getAmount() - move);
                setItemOnCursor(cursor);
                break;
            case SWAP_WITH_CURSOR:
                clicked.setItem(index, cursor);
                cursor = current;
                break;
            default:
                break;
        }
    }

    /**
     * Deals a fixed 2 damage whatever is held, where the game's attack damage depends on the
     * weapon and effects.
     */
    public void attack(CraftPlayer victim) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 2);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print(name + " could not hurt " + victim.getName());
            return;
        }
        victim.health = Math.max(0, victim.health - event.getDamage());
        server.print(name + " hit " + victim.getName() + ": health " + victim.health);
        if (victim.health == 0)
            victim.die(this);
    }

    public void die(Player killer) {
        closeInventory();
        this.killer = killer;
        health = 0;
        dead = true;
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : inventory.getContents())
            if (item != null)
                drops.add(item.clone());
        // Dropped experience is passed as 0 here, while the game derives it from the player's
        // level.
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, 0, name + (killer == null ? " died" : " was slain by " + killer.getName()));
        dying = true;
        respawnRequested = false;
        server.getPluginManager().callEvent(event);
        dying = false;
        if (event.getDeathMessage() != null)
            server.broadcastMessage(event.getDeathMessage());
        if (!event.getKeepInventory()) {
            List<String> dropped = new ArrayList<>();
            for (ItemStack item : event.getDrops())
                if (item != null && item.getType() != Material.AIR)
                    dropped.add(CraftServer.describe(item));
            server.print(name + " dropped: " + (dropped.isEmpty() ? "nothing" : String.join(", ", dropped)));
            inventory.clear();
        }
        if (respawnRequested)
            respawn();
    }

    public void respawn() {
        if (dying || !dead) {
            respawnRequested = dying;
            if (!dying)
                server.print(name + " is not dead");
            return;
        }
        dead = false;
        health = getMaxHealth();
        PlayerRespawnEvent event = new PlayerRespawnEvent(this, getWorld().getSpawnLocation(), false);
        server.getPluginManager().callEvent(event);
        teleport(event.getRespawnLocation());
        server.print(name + " respawned");
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void respawn() {
                CraftPlayer.this.respawn();
            }
        };
    }
}
