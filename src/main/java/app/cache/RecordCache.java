/*
 * Keeps a process-wide in-memory map from a Long id to an int, created on first use. getValue and
 * putValue both reach the map through getMap, which reads it from a Kotlin Lazy filled by
 * MapFactory. The map lives only as long as the process.
 */
package app.cache;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class RecordCache {
    public static final KProperty[] delegates;
    public static final RecordCache INSTANCE;

    public static final Lazy mapDelegate;

    static {

        PropertyReference1Impl mapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordCache.class), "map", "getMap()Ljava/util/HashMap;");
        Reflection.property1(mapProperty);
        delegates = new KProperty[]{mapProperty};
        RecordCache recordCache = new RecordCache();
        INSTANCE = recordCache;
        // MapFactory supplies an empty HashMap the first time getMap runs.
        mapDelegate = LazyKt.lazy(MapFactory.INSTANCE);
    }

    /**
     * A null id and an id never stored both give 0, so a stored 0 looks the same as a missing
     * entry. Example: after putValue(5L, 3), getValue(5L) is 3 and getValue(6L) is 0.
     */
    public final int getValue(Long pid) {
        if (pid != null) {
            Integer cacheTime = INSTANCE.getMap().get(pid);
            if (cacheTime == null) {
                cacheTime = 0;
            }

            return cacheTime;
        }

        return 0;
    }

    /**
     * Either way the value for pid is replaced or added; a null pid is ignored.
     */
    public final void putValue(Long pid, int cacheTime) {
        if (pid != null) {
            if (INSTANCE.getMap().containsKey(pid)) {
                INSTANCE.getMap().put(pid, cacheTime);
            } else {
                INSTANCE.getMap().put(pid, cacheTime);
            }
        }

    }

    /**
     * Kotlin's lazy without a mode argument initializes under a lock, so only one map is ever
     * created, even if first calls race.
     */
    public final HashMap<Long, Integer> getMap() {
        Lazy lazy = mapDelegate;
        KProperty property = delegates[0];
        return (HashMap<Long, Integer>) lazy.getValue();
    }

    public static final class MapFactory extends Lambda implements Function0 {
        public static final MapFactory INSTANCE = new MapFactory();

        @Override
        public Object invoke() {
            return new HashMap<>();
        }

        public MapFactory() {
            super(0);
        }
    }
}
