/*
 * Compares and serializes Bukkit item stacks. isSimilar checks type, optionally durability, then
 * display name, lore and enchantments on copies of the meta with any Glow enchantment removed.
 * isTheSame instead compares the complete maps produced by serializeItemStack. serializeItemStack
 * and deserializeItemStack convert to and from Bukkit's map form, and serializing an ownerless
 * player head first writes a placeholder profile name into that item itself.
 */
package de.rentavio.GUIPlus.utils;

import com.cryptomorin.xseries.XMaterial;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStackUtils {

    /**
     * Returns false when either item is null; each failed condition in the nesting falls through
     * to the final return false, so a different type, or a different durability when
     * checkDurability is set, means not similar.
     */
    public static boolean isSimilar(ItemStack item1, ItemStack item2, boolean checkDurability) {
        if(item1 != null && item2 != null) {
            if (item1.getType().equals(item2.getType())) {
                if (!checkDurability || item1.getDurability() == item2.getDurability()) {
                    // When neither item has meta, matching type and durability are enough.
                    if (!item1.hasItemMeta() && !item2.hasItemMeta()) {
                        return true;
                    } else {
                        // Clones are compared so that stripping the Glow enchantment below leaves
                        // the items' own meta unchanged.
                        ItemMeta meta1 = item1.getItemMeta().clone();
                        ItemMeta meta2 = item2.getItemMeta().clone();
                        if (meta1 != null && meta2 != null) {
                            // Display name and lore must each be present on both items or on
                            // neither, or the method reaches return false.
                            if (meta1.hasDisplayName() == meta2.hasDisplayName() && meta1.hasLore() == meta2.hasLore()) {
                                // getByName yields null when no enchantment of that name is
                                // registered, and then enchantments are compared as they stand.
                                Enchantment glowEnchant = Enchantment.getByName("Glow");
                                if(glowEnchant != null) {
                                    if (meta1.hasEnchant(glowEnchant)) {
                                        meta1.removeEnchant(glowEnchant);
                                    }
                                    if (meta2.hasEnchant(glowEnchant)) {
                                        meta2.removeEnchant(glowEnchant);
                                    }
                                }
                                // Presence is compared only after Glow is stripped, so an item
                                // whose only enchantment is Glow matches one with none.
                                if (meta1.hasEnchants() == meta2.hasEnchants()) {
                                    // Presence already matches on both sides, so checking meta1
                                    // alone decides whether the values must be equal.
                                    if (meta1.hasDisplayName() && !meta1.getDisplayName().equals(meta2.getDisplayName())) {
                                        return false;
                                    }
                                    if (meta1.hasLore() && !meta1.getLore().equals(meta2.getLore())) {
                                        return false;
                                    }
                                    if (meta1.hasEnchants() && !meta1.getEnchants().equals(meta2.getEnchants())) {
                                        return false;
                                    }
                                    return true;
                                }
                            }
                            return false;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
        }

    public static boolean isTheSame(ItemStack item1, ItemStack item2) {
        if(item1 != null && item2 != null) {
            // Every field in the serialized map counts, unlike isSimilar; serializing can also
            // rename ownerless heads on both inputs.
            return serializeItemStack(item1).equals(serializeItemStack(item2));
        }
        return false;
    }

    /**
     * Returns null for a null item.
     */
    public static Map<String, Object> serializeItemStack(ItemStack item) {
        if(item == null) {
            return null;
        }

        if(item.getItemMeta() instanceof SkullMeta) {
            // Type name and durability joined with a colon, the legacy material:data form, let
            // XMaterial tell a player head from other skull kinds.
            Optional<XMaterial> optionalXMaterial = XMaterial.matchXMaterial(item.getType() + ":" + item.getDurability());
            if (optionalXMaterial.isPresent()) {
                XMaterial xm = optionalXMaterial.get();

                if (XMaterial.PLAYER_HEAD.equals(xm)) {
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    if (meta.getOwner() == null) {
                        // Ownerless heads get a placeholder profile name before serializing
                        try {
                            Field nameField;
                            Object profileObj;
                            // The profile field is read by reflection on the meta's runtime class;
                            // if it or its name field is missing or inaccessible, the stack trace
                            // is printed and the item is serialized without the placeholder.
                            Field profileField = meta.getClass().getDeclaredField("profile");
                            profileField.setAccessible(true);
                            profileObj = profileField.get(meta);
                            if(profileObj == null) {
                                // With no profile at all, a new one with a random UUID and the
                                // name Player is installed.
                                profileField.set(meta, new GameProfile(UUID.randomUUID(), "Player"));
                            } else {
                                nameField = profileObj.getClass().getDeclaredField("name");
                                nameField.setAccessible(true);
                                nameField.set(profileObj, "Player");
                            }
                            // Writes the altered meta back, so the caller's item keeps the
                            // placeholder name after this method returns.
                            item.setItemMeta(meta);
                        } catch(NoSuchFieldException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return item.serialize();
    }

    /**
     * Null yields null; otherwise Bukkit rebuilds the stack from a map like the one
     * serializeItemStack returns.
     */
    public static ItemStack deserializeItemStack(Map<String, Object> serialized) {
        if(serialized == null) {
            return null;
        }

        return ItemStack.deserialize(serialized);
    }

}
