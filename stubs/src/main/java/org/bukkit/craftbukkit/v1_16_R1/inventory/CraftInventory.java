// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    protected final ItemStack[] items;
    private final InventoryHolder holder;
    private final String title;
    private final InventoryType type;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public CraftInventory(InventoryHolder holder, int size, String title, InventoryType type) {
        if (type == InventoryType.CHEST && (size < 9 || size > 54 || size % 9 != 0))
            throw new IllegalArgumentException("Chest size must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        this.items = new ItemStack[size];
        this.holder = holder;
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    protected int getStorageSize() {
        return items.length;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone();
    }

    /**
     * Each stack is capped only at the item's own maximum here; CraftBukkit also caps it at the
     * inventory's max stack size.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack rest = stacks[i].clone();
            for (int slot = 0; slot < getStorageSize() && rest.getAmount() > 0; slot++) {
                if (items[slot] != null && items[slot].isSimilar(rest)) {
                    int move = Math.min(rest.getAmount(), rest.getMaxStackSize() - items[slot].getAmount());
                    if (move > 0) {
                        items[slot].setAmount(items[slot].getAmount() + move);
                        rest.setAmount(rest.getAmount() - move);
                    }
                }
            }
            for (int slot = 0; slot < getStorageSize() && rest.getAmount() > 0; slot++) {
                if (items[slot] == null) {
                    int move = Math.min(rest.getAmount(), rest.getMaxStackSize());
                    items[slot] = rest.clone();
                    items[slot].setAmount(move);
                    rest.setAmount(rest.getAmount() - move);
                }
            }
            if (rest.getAmount() > 0)
                leftover.put(i, rest);
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        return Arrays.copyOf(items, items.length);
    }

    @Override
    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length)
            throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        for (int i = 0; i < items.length; i++)
            setItem(i, i < contents.length ? contents[i] : null);
    }

    @Override
    public boolean contains(Material material) {
        for (ItemStack item : items)
            if (item != null && item.getType() == material)
                return true;
        return false;
    }

    @Override
    public boolean contains(ItemStack item) {
        return first(item) >= 0;
    }

    @Override
    public int first(ItemStack item) {
        for (int i = 0; item != null && i < items.length; i++)
            if (item.equals(items[i]))
                return i;
        return -1;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    /**
     * Iterates over a copy of the slots, so changes are not written back and remove is
     * unsupported, unlike CraftBukkit's iterator, which can set slots in place.
     */
    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).iterator();
    }
}
