/*
 * Lazily created singleton, reached through Companion.getInstance, that loads resource groups
 * through one shared ResourceFetcher. The first loadResources call serializes
 * paramsProvider.values to JSON, creates the fetcher with it and stores it. Later calls reuse that
 * fetcher, so params changed afterwards never reach its requests. Every call hands the outcome to
 * the caller's callback.
 */
package app.resource;

import app.common.result.JsonUtils;
import app.config.store.ConfigGroup;
import app.config.store.ParamMap;

import com.outline.text.builder.LogBuilder;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ResourceManager {
    public static volatile ResourceManager instance;
    public static final SingletonFactory Companion = new SingletonFactory(null);
    public ResourceFetcher fetcher;
    public ParamMap paramsProvider = new ParamMap();

    public final void loadResources(List<String> resourceMetaKeys, Function2<? super Boolean, ? super Map<String, ConfigGroup>,
            Unit> callback) {
        ResourceFetcher current = this.fetcher;
        if (current != null) {
            // The wrapper passes the success flag and the map straight to the caller's callback,
            // if one was given.
            current.fetchResources(resourceMetaKeys, new ResourceCallback(resourceMetaKeys, callback));
        } else {
            // The params are serialized only here, when no fetcher exists yet.
            String paramJson = JsonUtils.toJson(this.paramsProvider.values);
            LogBuilder.debug("getParamJson ", paramJson, "tiangong");
            ResourceFetcher newFetcher = new ResourceFetcher(paramJson);
            // Forwards the first fetch result to the caller's callback.
            final class FetchCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    boolean success = (Boolean) first;
                    Map data = (Map) second;
                    Function2 target = callback;
                    if (target != null) {
                        target.invoke(success, data);
                    }
                    return Unit.INSTANCE;
                }

                public FetchCallback(ResourceManager manager, List keys) {
                    super(2);
                }
            }
            newFetcher.fetchResources(resourceMetaKeys, new FetchCallback(this, resourceMetaKeys));
            // The fetcher is stored only after its first request has been issued.
            this.fetcher = newFetcher;
        }
    }

    public static final class SingletonFactory {
        public SingletonFactory(DefaultConstructorMarker marker) {
        }

        public final ResourceManager getInstance() {
            ResourceManager current = ResourceManager.instance;
            if (current == null) {
                // Double-checked locking: the second read under the lock keeps two threads from
                // both creating an instance, and the volatile field publishes the finished object.
                synchronized (this) {
                    current = ResourceManager.instance;
                    if (current == null) {
                        current = new ResourceManager();
                        ResourceManager.instance = current;
                    }
                }
            }

            return current;
        }
    }
}
