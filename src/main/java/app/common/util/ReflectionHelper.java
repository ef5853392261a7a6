package app.common.util;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /**
     * The field of that name declared by the class or its nearest superclass, made accessible;
     * null when none declares it.
     */
    public static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
