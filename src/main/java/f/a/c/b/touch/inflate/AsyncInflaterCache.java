/*
 * Keeps a default ViewHolderPool plus named pools that are created on demand. InstanceMapFactory
 * builds the map of named pools lazily on first use. Each lookup or insert runs while holding that
 * map's monitor, so concurrent callers asking for one key share a single pool.
 */
package f.a.c.b.touch.inflate;

import com.bytedance.common.utility.Logger;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class AsyncInflaterCache {
    public static final KProperty[] delegatedProperties;
    public static final AsyncInflaterCache INSTANCE;
    public static final ViewHolderPool pool;
    public static final Lazy instanceMapLazy;

    static {
        // Registers a property reference describing instanceMap for Kotlin reflection.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AsyncInflaterCache.class), "instanceMap", "getInstanceMap()Ljava/util/HashMap;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        INSTANCE = new AsyncInflaterCache();
        pool = new ViewHolderPool();
        instanceMapLazy = LazyKt.lazy(InstanceMapFactory.INSTANCE);
    }

    public final ViewHolderPool getDefaultPool() {
        return pool;
    }

    public final ViewHolderPool getPool(String key) {
        ViewHolderPool result;
        synchronized(getInstanceMap()) {
            // A key that is absent or mapped to null gets a new pool, which is stored, so later
            // calls with the same key return that same pool.
            if (INSTANCE.getInstanceMap().get(key) == null) {
                result = new ViewHolderPool();
                INSTANCE.getInstanceMap().put(key, result);
            } else {
                result = INSTANCE.getInstanceMap().get(key);
                if (result == null) {
                    Logger.e("AsyncInflaterCache", "should not reach here");
                    result = new ViewHolderPool();
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final HashMap<String, ViewHolderPool> getInstanceMap() {
        // The first call runs InstanceMapFactory to build the HashMap, and later calls return the
        // same map.
        Lazy lazy = instanceMapLazy;
        KProperty property = delegatedProperties[0];
        return (HashMap<String, ViewHolderPool>) lazy.getValue();
    }
}
