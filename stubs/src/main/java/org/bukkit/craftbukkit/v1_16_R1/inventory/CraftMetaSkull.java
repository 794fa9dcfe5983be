// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    @Override
    boolean isEmpty() {
        return super.isEmpty() && profile == null;
    }

    @Override
    public String getOwner() {
        return profile == null ? null : profile.getName();
    }

    @Override
    public boolean hasOwner() {
        return getOwner() != null;
    }

    /**
     * Builds an offline-style profile locally and always returns true, while CraftBukkit returns
     * false for names longer than 16 characters.
     */
    @Override
    public boolean setOwner(String name) {
        profile = name == null ? null
                : new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        return true;
    }

    @Override
    public CraftMetaSkull clone() {
        CraftMetaSkull meta = new CraftMetaSkull();
        copyTo(meta);
        meta.profile = profile;
        return meta;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(getOwner(), ((CraftMetaSkull) obj).getOwner());
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(getOwner());
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = super.serialize();
        if (hasOwner())
            result.put("skull-owner", getOwner());
        return result;
    }
}
