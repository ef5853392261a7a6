/*
 * Loads auth config entries keyed by request parameters. loadConfig returns a cached entry that is
 * younger than cacheTtl; otherwise it fills a LoadCallback and sends a network request that
 * ConfigCallback handles. LoadCallback.onResult stamps each non-null config, stores it in the
 * shared LRU cache and applies it through onConfigLoaded.
 */
package bridge.auth.manager;

import android.text.TextUtils;

import app.sdk.bridge.core.BridgeConfig;
import app.sdk.bridge.core.env.BridgeEvents;
import app.bridge.auth.ConfigCallback;
import app.bridge.auth.ConfigHandlerBase;
import app.bridge.auth.ConfigResult;
import tracking.report.EventReporter;

import com.bytedance.sdk.bridge.js.auth.ConfigRequestApi;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.retrofit2.RetrofitUtils;

import app.common.result.JsonUtils;

import org.json.JSONObject;

/**
 * loadConfig casts this to ConfigHandlerBase and casts request to String, so subclasses must
 * satisfy both.
 */
public abstract class AuthManagerBase<T, B extends CacheEntry> {

    /**
     * With accessOrder true, each get moves an entry to the tail, so removeEldestEntry drops the
     * entry least recently used; with maxSize 16, the 17th distinct key evicts one.
     */
    public static class LruCache2<K, V> extends LinkedHashMap<K, V> {
        public final int maxSize;

        public LruCache2(int maxSize, int initialCapacity) {
            super(initialCapacity, 0.75f, true);
            this.maxSize = maxSize;
            // Runs after the superclass constructor, so a maxSize of zero or less fails before the
            // map is used.
            if (maxSize <= 0) {
                throw new IllegalArgumentException("maxSize <= 0");
            }
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > maxSize;
        }
    }

    public final long cacheTtl;

    public final Map<String, B> cache = new LruCache2<>(16, 16);

    public AuthManagerBase() {
        // Ten minutes, or 600000 ms.
        cacheTtl = 10 * 60 * 1000; // 默认10分钟缓存
    }

    public B loadConfig(T request, Map<String, String> paramsMap, LoadCallback<T, B> callback) {
        // 生成缓存key
        StringBuilder paramsUrl = new StringBuilder();
        // Values are joined with "_" in the map's iteration order: {a:"x", b:"y"} gives "x_y", and
        // an empty map gives a null key.
        Collection<String> values = paramsMap.values();
        for (String value : values) {
            paramsUrl.append(value).append("_");
        }
        String cacheKey = paramsMap.size() > 0 ? paramsUrl.toString().substring(0, paramsUrl.length() - 1) : null; // 请求缓存的key
        // 检查缓存
        B existingEntry = cache.get(cacheKey);
        // An entry stamped at time t counts as fresh only while less than 600000 ms have passed.
        if (existingEntry != null &&
                System.currentTimeMillis() - existingEntry.timestamp < cacheTtl) {
            ConfigHandlerBase handler = (ConfigHandlerBase) this;
            // A cache hit is also registered in ConfigHandlerBase.handlers under the request as a
            // String, which needs the cached entry to be a ConfigResult.
            ConfigHandlerBase.handlers.put((String) request, (ConfigResult) existingEntry);
            return existingEntry;
        }

        // These fields must be set before the request is sent, because onResult reads them to
        // store and apply the result.
        callback.cacheKey = cacheKey;
        callback.request = request;
        callback.manager = this;

        ConfigHandlerBase handlerBase = (ConfigHandlerBase) this;
        long startTime = System.currentTimeMillis();
        try {
            String domain = BridgeEvents.getInstance().host;
            if (TextUtils.isEmpty(domain)) {
                BridgeConfig bridgeConfig = BridgeEvents.getInstance();
                if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                    String log = "f.b.f0.b.p.f.b" + " - " + "empty host!";
                }
                // onResult ignores null, so an empty host stores and applies nothing.
                callback.onResult(null);
                return null;
            }
            RetrofitUtils.createService(domain, ConfigRequestApi.class).getConfig(paramsMap)
                    .enqueue(new ConfigCallback(handlerBase, callback, startTime));
        } catch (Throwable e) {
            final String msg = "config请求异常: " + e;
            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                String log = "f.b.f0.b.p.f.b" + " - " + msg;
            }
            JSONObject category = new JSONObject();
            JsonUtils.putValue(category, "config_error_time_cost", System.currentTimeMillis() - startTime);
            JSONObject metric = new JSONObject();
            JsonUtils.putValue(metric, "error_msg", "config请求异常: " + e.getMessage());
            JsonUtils.putValue(metric, "error_code", 1);
            JsonUtils.putValue(metric, "event_type", "requestConfig");
            EventReporter.report(1, "requestConfig", category, metric);
        }

        // A sent request returns null here; its config arrives later through the callback.
        return null;
    }

    /**
     * 配置加载成功后自动应用
     */
    public abstract void onConfigLoaded(T request, B config);

    public static class LoadCallback<T, B extends CacheEntry> {
        public T request;
        public AuthManagerBase<T, B> manager;
        public String cacheKey;

        public void onResult(B config) {
            if (config != null) {
                // The timestamp is set when the result arrives, so the TTL counts from load time.
                config.timestamp = System.currentTimeMillis(); // 更新时间戳
                manager.cache.put(cacheKey, config);
                manager.onConfigLoaded(request, config);
            }
        }
    }
}
