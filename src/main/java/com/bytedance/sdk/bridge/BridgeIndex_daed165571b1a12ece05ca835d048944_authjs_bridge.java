/*
 * Lets the bridge find ConfigBridgeModule's methods by bridge name. Two static maps hold the
 * state: one maps each bridge name to its class, and the other maps each class to a
 * SubscriberRegistry of BridgeMethodInfo entries. A request first fills the name map if it is
 * empty. For a known name it then registers the class's methods by reflection, and it copies every
 * registered class into the caller's map. Registration is lazy, so no registry exists until a
 * request names one of the class's methods.
 */
package com.bytedance.sdk.bridge;

import app.bridge.BridgeMethodInfo;
import app.bridge.ThreadMode;
import app.bridge.ParamInfo;
import app.jsbridge.subscriber.SubscriberIndex;
import app.bridge.SubscriberRegistry;
import app.bridge.auth.ConfigBridgeModule;
import app.sdk.bridge.core.call.ResultReceiver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BridgeIndex_daed165571b1a12ece05ca835d048944_authjs_bridge implements SubscriberIndex {

    /**
     * The map is static, so every instance sees the same registries, and putSubscriberInfoMap
     * fills it.
     */
    public static Map<Class<?>, SubscriberRegistry> sSubscriberInfoMap = new ConcurrentHashMap<Class<?>, SubscriberRegistry>();

    /**
     * Maps a bridge name to its class, and it stays empty until one of the getSubscriberClassMap
     * methods runs.
     */
    public static Map<String, Class<?>> sClassNameMap = new ConcurrentHashMap<String, Class<?>>();

    /**
     * Both names point to ConfigBridgeModule, so a request for either one registers both of its methods.
     */
    private void getSubscriberClassMap() {
        try {
            sClassNameMap.put("config", ConfigBridgeModule.class);
            sClassNameMap.put("app.config", ConfigBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one reflected method in a BridgeMethodInfo and registers it under originMethodName,
     * which is the bridge name, in the registry of businessClass.
     */
    public static void putSubscriberInfo(Class<?> businessClass, Method targetMethod, String originMethodName,
                                         String accessName, String threadName, ParamInfo[] params) {
        // setAccessible lets reflection invoke the method even when it is not public.
        targetMethod.setAccessible(true);
        SubscriberRegistry subscriberInfo;
        // One SubscriberRegistry per class, so methods of the same class collect in a single entry.
        if (sSubscriberInfoMap.containsKey(businessClass)) {
            subscriberInfo = sSubscriberInfoMap.get(businessClass);
        } else {
            subscriberInfo = new SubscriberRegistry();
            sSubscriberInfoMap.put(businessClass, subscriberInfo);
        }
        // threadName is converted with ThreadMode.valueOf, so it must name an existing ThreadMode
        // value such as ASYNC.
        subscriberInfo.register(originMethodName,
                new BridgeMethodInfo(
                        targetMethod,
                        originMethodName,
                        accessName,
                        ThreadMode.valueOf(threadName),
                        params));
    }

    /**
     * Runs the private fill on every call, which puts the same two pairs again, and then copies
     * both names into the caller's map.
     */
    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> classNameMap) {
        getSubscriberClassMap();
        classNameMap.putAll(sClassNameMap);
    }

    @Override
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberRegistry> subscriberInfoMap, String requestName) {
        // The name map is filled on first use, so a lookup works even if the class-map method was
        // never called.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // An unknown name skips registration, but the copy below still runs and hands over
        // whatever was registered earlier, possibly nothing.
        if (sClassNameMap.containsKey(requestName)) {
            putSubscriberInfoMap(sClassNameMap.get(requestName));
        }
        // This copies all classes registered so far, not just the class of the requested name.
        subscriberInfoMap.putAll(sSubscriberInfoMap);
    }

    public void putSubscriberInfoMap(Class<?> businessClass) {
        // ConfigBridgeModule is the only class known here; any other class is ignored.
        if (businessClass.equals(ConfigBridgeModule.class)) {
            try {
                // Both methods are looked up with parameters (ResultReceiver, JSONObject). The
                // first ParamInfo(1) matches the receiver, and the second describes the JSONObject
                // parameter named __all_params__, with null and false as its last arguments.
                putSubscriberInfo(
                        ConfigBridgeModule.class,
                        ConfigBridgeModule.class.getDeclaredMethod(
                                "config",
                                new Class[]{ResultReceiver.class, JSONObject.class}),
                        "config",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0,
                                        JSONObject.class,
                                        "__all_params__",
                                        null,
                                        false)
                        }
                );
                // The bridge name app.config differs from the Java method name appConfig, and the
                // bridge name is the key passed to register.
                putSubscriberInfo(
                        ConfigBridgeModule.class,
                        ConfigBridgeModule.class.getDeclaredMethod(
                                "appConfig",
                                new Class[]{ResultReceiver.class, JSONObject.class}),
                        "app.config",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0,
                                        JSONObject.class,
                                        "__all_params__",
                                        null,
                                        false)
                        }
                );
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // If either method cannot be found, the whole ConfigBridgeModule entry is dropped,
                // including a method registered just before.
                sSubscriberInfoMap.remove(ConfigBridgeModule.class);
            }
        }
    }
}
