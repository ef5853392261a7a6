package app.core.fix.hook.reflect;

import java.lang.reflect.Method;

/**
 * Reflection help of the hook library.
 */
public final class MethodUtils {
    private MethodUtils() {
    }

    /**
     * The method of that name and parameter types declared by the class or one of its
     * superclasses, whatever its visibility; null when there is none.
     */
    public static Method findMethod(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
