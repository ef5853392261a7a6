package app.jsbridge;

import android.util.Log;

import app.bridge.SubscriberRegistry;
import app.jsbridge.subscriber.SubscriberIndex;
import app.jsbridge.subscriber.SubscriberIndexRegistry;

import com.bytedance.sdk.bridge.BridgeIndex_daed165571b1a12ece05ca835d048944_authjs_bridge;
import com.bytedance.sdk.bridge.BridgeIndex_daed165571b1a12ece05ca835d048944_js_bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings and lookups of the JS bridge: the debug/report switches, and the bridge classes and
 * their subscriber registries that the generated subscriber indexes provide.
 */
public final class BridgeSettings {
    public static final String TAG = "JsBridge";
    public static final BridgeSettings instance = new BridgeSettings();

    public final Config config = new Config();
    public final Map<String, Class<?>> subscriberClasses = new ConcurrentHashMap<>();
    public final Map<Class<?>, SubscriberRegistry> registries = new ConcurrentHashMap<>();

    /** Registers the app's generated subscriber indexes, where the lookups below read them. */
    private BridgeSettings() {
        SubscriberIndexRegistry.subscriberIndexes.add(new BridgeIndex_daed165571b1a12ece05ca835d048944_js_bridge());
        SubscriberIndexRegistry.subscriberIndexes.add(new BridgeIndex_daed165571b1a12ece05ca835d048944_authjs_bridge());
    }

    /** The bridge switches: debug lookups by last name segment, and call reporting. */
    public static final class Config {
        public volatile boolean debugEnabled;
        public volatile boolean reportEnabled;

        /** Notes one bridge call when reporting is on. */
        public void report() {
            if (reportEnabled) {
                Log.d(TAG, "bridge call");
            }
        }
    }

    public Config getConfig() {
        return config;
    }

    public void logLookup(String bridge) {
        if (config.debugEnabled) {
            Log.d(TAG, "look up bridge: " + bridge);
        }
    }

    /** The class the subscriber indexes register under this bridge name, or null. */
    public Class<?> loadClass(String bridge) {
        if (bridge == null) {
            return null;
        }
        Class<?> cached = subscriberClasses.get(bridge);
        if (cached != null) {
            return cached;
        }
        for (SubscriberIndex index : SubscriberIndexRegistry.subscriberIndexes) {
            index.getSubscriberClassMap(subscriberClasses);
        }
        return subscriberClasses.get(bridge);
    }

    /** The subscriber methods of a class, from the subscriber indexes; empty when none lists it. */
    public SubscriberRegistry getRegistry(Class<?> clazz) {
        SubscriberRegistry registry = registries.get(clazz);
        if (registry != null) {
            return registry;
        }
        for (SubscriberIndex index : SubscriberIndexRegistry.subscriberIndexes) {
            index.getSubscriberInfoMap(registries, clazz.getName());
        }
        registry = registries.get(clazz);
        if (registry == null) {
            registry = new SubscriberRegistry();
            registries.put(clazz, registry);
        }
        return registry;
    }
}
