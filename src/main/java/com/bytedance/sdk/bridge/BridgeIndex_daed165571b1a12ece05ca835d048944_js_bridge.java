/*
 * Lets the bridge find PageApi's page methods by bridge name. A static name map sends six bridge
 * names to PageApi, and a static class map holds one SubscriberRegistry per class with a
 * BridgeMethodInfo for each method. A request fills the name map if it is empty. For a known name
 * it then registers all six PageApi methods by reflection inside one try block, and it copies the
 * class map into the caller's map. If any one of the six lookups fails, PageApi's whole registry
 * entry is removed.
 */
package com.bytedance.sdk.bridge;

import app.bridge.BridgeMethodInfo;
import app.bridge.ThreadMode;
import app.bridge.ParamInfo;
import app.jsbridge.subscriber.SubscriberIndex;
import app.bridge.SubscriberRegistry;
import f.b.f0.b.page.PageApi;
import app.sdk.bridge.core.call.ResultReceiver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BridgeIndex_daed165571b1a12ece05ca835d048944_js_bridge implements SubscriberIndex {

    /**
     * Holds one registry per class, and it is shared across instances because it is static.
     */
    public static Map<Class<?>, SubscriberRegistry> sSubscriberInfoMap = new ConcurrentHashMap<Class<?>, SubscriberRegistry>();

    /**
     * Holds bridge name to class, with six names all pointing to PageApi once the map is filled.
     */
    public static Map<String, Class<?>> sClassNameMap = new ConcurrentHashMap<String, Class<?>>();

    /**
     * Any one of these six names later triggers registration of all six methods, not only the one
     * requested.
     */
    private void getSubscriberClassMap() {
        try {
            sClassNameMap.put("close", PageApi.class);
            sClassNameMap.put("onPageVisible", PageApi.class);
            sClassNameMap.put("onPageInvisible", PageApi.class);
            sClassNameMap.put("setSwipeEnabled", PageApi.class);
            sClassNameMap.put("setSwipeDisabled", PageApi.class);
            sClassNameMap.put("setTitle", PageApi.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the method accessible, fetches or creates the registry of businessClass, and then
     * registers the method under its bridge name.
     */
    public static void putSubscriberInfo(Class<?> businessClass, Method targetMethod, String originMethodName,
                                         String accessName, String threadName, ParamInfo[] params) {
        targetMethod.setAccessible(true);
        SubscriberRegistry subscriberInfo;
        // Because the registry is reused, each later PageApi method joins the entries already
        // registered there.
        if (sSubscriberInfoMap.containsKey(businessClass)) {
            subscriberInfo = sSubscriberInfoMap.get(businessClass);
        } else {
            subscriberInfo = new SubscriberRegistry();
            sSubscriberInfoMap.put(businessClass, subscriberInfo);
        }
        // threadName passes through ThreadMode.valueOf, so every call here must use a name
        // ThreadMode defines, such as ASYNC.
        subscriberInfo.register(originMethodName,
                new BridgeMethodInfo(
                        targetMethod,
                        originMethodName,
                        accessName,
                        ThreadMode.valueOf(threadName),
                        params));
    }

    /**
     * Refills the static name map, which leaves it unchanged after the first call, and then copies
     * all six names into the caller's map.
     */
    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> classNameMap) {
        getSubscriberClassMap();
        classNameMap.putAll(sClassNameMap);
    }

    @Override
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberRegistry> subscriberInfoMap, String requestName) {
        // Filling the map lazily means a first request such as setTitle still resolves without a
        // prior class-map call.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // Each request for a known name runs all six registrations again, while an unknown name
        // registers nothing.
        if (sClassNameMap.containsKey(requestName)) {
            putSubscriberInfoMap(sClassNameMap.get(requestName));
        }
        // The caller gets every class registered so far, which here is PageApi or nothing.
        subscriberInfoMap.putAll(sSubscriberInfoMap);
    }

    /**
     * Only PageApi is handled, and any other class leaves both maps unchanged.
     */
    public void putSubscriberInfoMap(Class<?> businessClass) {
        if (businessClass.equals(PageApi.class)) {
            try {
                // close, setSwipeEnabled and setSwipeDisabled take no parameters, so each is
                // looked up with an empty Class array and gets an empty ParamInfo array.
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "close",
                                new Class[]{}),
                        "close",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                        }
                );
                // onPageVisible and onPageInvisible take only a ResultReceiver, so each has a
                // single ParamInfo(1).
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "onPageVisible",
                                new Class[]{ResultReceiver.class}),
                        "onPageVisible",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                                new ParamInfo(1)
                        }
                );
                // This lookup has the same single-receiver signature as onPageVisible and also
                // runs ASYNC with public access.
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "onPageInvisible",
                                new Class[]{ResultReceiver.class}),
                        "onPageInvisible",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                                new ParamInfo(1)
                        }
                );
                // A missing setSwipeEnabled would already have three methods registered, and the
                // catch below discards them.
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "setSwipeEnabled",
                                new Class[]{}),
                        "setSwipeEnabled",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                        }
                );
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "setSwipeDisabled",
                                new Class[]{}),
                        "setSwipeDisabled",
                        "public",
                        "ASYNC",
                        new ParamInfo[] {
                        }
                );
                // setTitle is the only method here registered with protected access. It has no
                // ResultReceiver parameter, so both entries use the five-argument ParamInfo with 0
                // first: the String parameter named title is given "" and false, and the
                // JSONObject parameter named __all_params__ is given null and false.
                putSubscriberInfo(
                        PageApi.class,
                        PageApi.class.getDeclaredMethod(
                                "setTitle",
                                new Class[]{String.class, JSONObject.class}),
                        "setTitle",
                        "protected",
                        "ASYNC",
                        new ParamInfo[] {
                                new ParamInfo(0,
                                        String.class,
                                        "title",
                                        "",
                                        false),
                                new ParamInfo(0,
                                        JSONObject.class,
                                        "__all_params__",
                                        null,
                                        false)
                        }
                );
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Removing the class key discards every PageApi method registered before the
                // failing lookup, which is up to five of them.
                sSubscriberInfoMap.remove(PageApi.class);
            }
        }
    }
}
