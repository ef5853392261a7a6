package app.webview.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups that also search the superclasses, for members the platform hides.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * The method of that name and parameter types declared by the target's class or one of its
     * superclasses, or null when none has it.
     */
    public static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        if (target == null) {
            return null;
        }
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        return null;
    }

    /**
     * The field of that name declared by the class or one of its superclasses, or null when none
     * has it.
     */
    public static Field findDeclaredField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }
}
