/*
 * Resolves a bridge name to a BridgeInfo for a host key and caches the results in static
 * concurrent maps that every caller shares. findMethod first calls lookupMethod with the full
 * name. When debug is enabled, it then tries the last segment of the name. Unless the key is
 * already a NullHostKey, it repeats the whole search under the key from
 * AppUtils.INSTANCE.executor(). lookupMethod reads the per-key cache first, and on a miss it
 * searches the key's subscribers, filling the cache and registeredNames as it goes. putHandler
 * keeps Task objects in a separate per-key map.
 */
package app.jsbridge;

import app.bridge.BridgeInfo;
import app.bridge.BridgeMethodInfo;
import app.bridge.SubscriberRegistry;
import app.bridge.ValueHolder;
import app.bridge.jsbridge.result.Task;
import app.bridge.util.AppUtils;
import app.jsbridge.handler.HostKey;
import app.jsbridge.handler.NullHostKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerRegistry {

  public static final HandlerRegistry instance = new HandlerRegistry();

  /**
   * Subscriber holders for each host key; lookupMethod scans them in list order.
   */
  public final static ConcurrentHashMap<HostKey, CopyOnWriteArrayList<ValueHolder>> subscribers =
      new ConcurrentHashMap<>();

  static {
    new ConcurrentHashMap<>();
  }

  /**
   * Cache of name-to-BridgeInfo maps for each host key, filled by lookupMethod and collectMethods.
   */
  public final static ConcurrentHashMap<HostKey, ConcurrentHashMap<String, BridgeInfo>> bridgeMethods =
      new ConcurrentHashMap<>();

  /**
   * Names put into a cache for each holder; the same name can appear more than once.
   */
  public final static ConcurrentHashMap<ValueHolder, CopyOnWriteArrayList<String>> registeredNames =
      new ConcurrentHashMap<>();

  public final static ConcurrentHashMap<HostKey, ConcurrentHashMap<String, Task>> handlers =
      new ConcurrentHashMap<>();

  public final BridgeInfo findMethod(String bridge, HostKey hostKey) {
    BridgeInfo methodInfo = lookupMethod(bridge, hostKey);
    if (methodInfo != null) {
      return methodInfo;
    }
    if (BridgeSettings.instance.getConfig().debugEnabled) {
      String lastBridge = AppUtils.INSTANCE.lastSegment(bridge);
      methodInfo = lookupMethod(lastBridge, hostKey);
      if (methodInfo != null) {
        return methodInfo;
      }
    }

    // fall back to the shared host key
    if (!(hostKey instanceof NullHostKey)) {
      methodInfo = findMethod(bridge, AppUtils.INSTANCE.executor());
    }

    return methodInfo;
  }

  public final BridgeInfo lookupMethod(String bridge, HostKey hostKey) {

    ConcurrentHashMap<String, BridgeInfo> methodMap = bridgeMethods.get(hostKey);
    if (methodMap == null) {
      methodMap = new ConcurrentHashMap<>();
    }
    BridgeInfo cached = methodMap.get(bridge);
    if (cached != null) {
      return cached;
    }

    BridgeSettings.instance.logLookup(bridge);

    CopyOnWriteArrayList<ValueHolder> holders = subscribers.get(hostKey);
    if (holders == null) {
      holders = new CopyOnWriteArrayList<>();
    }

    // When the name loads as a class, the first holder whose value is an instance of that class
    // contributes every method in its registry.
    Class<?> bridgeClass = BridgeSettings.instance.loadClass(bridge);
    if (bridgeClass != null) {
      ValueHolder matched = null;
      for (ValueHolder holder : holders) {
        if (bridgeClass.isAssignableFrom(holder.value.getClass())) {
          matched = holder;
          break;
        }
      }
      if (matched != null) {
        SubscriberRegistry registry = BridgeSettings.instance.getRegistry(bridgeClass);
        instance.collectMethods(registry, matched, methodMap);
      }
    }

    // Otherwise methods are matched by name across all holders, and when several match, the last
    // one written wins: holders A then B that both expose the name leave B's BridgeInfo.
    if (!methodMap.containsKey(bridge)) {
      for (ValueHolder holder : holders) {
        SubscriberRegistry registry = BridgeSettings.instance.getRegistry(holder.value.getClass());
        java.util.Collection<BridgeMethodInfo> list = registry.getSubscribers();
        LinkedList<BridgeMethodInfo> candidates = new LinkedList<>();

        for (BridgeMethodInfo info : list) {
          if (Intrinsics.areEqual(info.methodName, bridge)) {
            candidates.add(info);
          }
        }
        for (BridgeMethodInfo info : candidates) {
          methodMap.put(bridge, new BridgeInfo(holder.value, info));
          CopyOnWriteArrayList<String> names = registeredNames.get(holder);
          if (names == null) {
            names = new CopyOnWriteArrayList<>();
          }
          names.add(bridge);
          registeredNames.put(holder, names);
        }
      }
    }

    // The map is stored even on a miss, but no negative entry is kept, so a later lookup of the
    // same name searches again and returns null until a match exists.
    bridgeMethods.put(hostKey, methodMap);
    return methodMap.get(bridge);
  }

  public final void collectMethods(SubscriberRegistry registry, ValueHolder holder,
      ConcurrentHashMap<String, BridgeInfo> methodMap) {
    java.util.Collection<BridgeMethodInfo> list = registry.getSubscribers();
    CopyOnWriteArrayList<String> names = registeredNames.get(holder);
    if (names == null) {
      names = new CopyOnWriteArrayList<>();
    }
    for (BridgeMethodInfo info : list) {
      methodMap.put(info.methodName, new BridgeInfo(holder.value, info));
      names.add(info.methodName);
    }
    registeredNames.put(holder, names);
  }

  /**
   * Stores the task under the bridge name for the key, replacing any earlier task with that name.
   */
  public final void putHandler(Task task, String bridge, HostKey hostKey) {

    ConcurrentHashMap<String, Task> map = handlers.computeIfAbsent(hostKey, k -> new ConcurrentHashMap<>());
    if (map == null) {
      map = new ConcurrentHashMap<>();
    }
    map.put(bridge, task);
    handlers.put(hostKey, map);
  }
}
