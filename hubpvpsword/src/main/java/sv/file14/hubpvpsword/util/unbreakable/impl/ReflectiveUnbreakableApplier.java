/*
 * Sets the unbreakable flag by reflection; the two Method handles are looked up once in the
 * constructor and invoked on every apply.
 */
package sv.file14.hubpvpsword.util.unbreakable.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.hubpvpsword.util.ReflectionUtil;
import sv.file14.hubpvpsword.util.unbreakable.UnbreakableApplier;

public class ReflectiveUnbreakableApplier implements UnbreakableApplier {

    private Method spigotMethod;
    private Method setUnbreakableMethod;

    public ReflectiveUnbreakableApplier() {
        try {
            this.spigotMethod = ReflectionUtil.findMethod(ItemMeta.class, "spigot", new Class[0]);
            this.setUnbreakableMethod = ReflectionUtil.findMethod(Class.forName("org.bukkit.inventory.meta.ItemMeta$Spigot"), "setUnbreakable", new Class[]{boolean.class});
        } catch (ClassNotFoundException e) {
            // A missing Spigot class is only printed, and setUnbreakableMethod then stays null.
            e.printStackTrace();
        }
    }

    @Override
    public void apply(ItemStack item) {
        try {
            ItemMeta meta = item.getItemMeta();
            // spigot() must run on the meta first, since setUnbreakable is called on the object it
            // returns.
            setUnbreakableMethod.invoke(spigotMethod.invoke(meta), true);
            item.setItemMeta(meta);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // On a reflection failure the trace is printed and setItemMeta is skipped, so the
            // stack keeps its old meta.
            e.printStackTrace();
        }
    }

}
