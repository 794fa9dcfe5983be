/*
 * Reflection lookups that return null instead of throwing. findMethod walks from the class up
 * through its superclasses looking for a declared method of any visibility and makes it
 * accessible. If none matches, it falls back to getMethod, which also finds public methods
 * inherited from interfaces.
 */
package sv.file14.hubpvpsword.util;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Method findMethod(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            try {
                final Method method = type.getDeclaredMethod(name, parameterTypes);
                // Needed before a private or protected match can be invoked.
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return getMethod(clazz, name, parameterTypes);
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
