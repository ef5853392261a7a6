/*
 * Stand-in for the RPC SDK's type helpers (com.sdk.rpc.util.TypeUtils).
 */
package com.sdk.rpc.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reflection helpers for return types. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The class of type: itself for a class, the raw class for Foo&lt;Bar&gt;, else Object. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }

    /** Whether cls is the class named className, compared by name so that class need not exist. */
    public static boolean matchesClass(String className, Class<?> cls) {
        return cls != null && cls.getName().equals(className);
    }
}
