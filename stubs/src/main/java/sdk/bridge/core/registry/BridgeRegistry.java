/*
 * Stand-in for the maker's JS-bridge SDK module registry (named as the code names it,
 * sdk.bridge.core.registry.BridgeRegistry). It keeps the bridge modules (objects with bridge methods)
 * and WebViews registered for a page's lifecycle, and the global modules every page reaches; a call
 * from a WebView reaches the modules registered with its lifecycle, then the global ones
 * (see sdk.bridge.core.call.JsCallEntry).
 */
package sdk.bridge.core.registry;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Registers bridge modules and WebViews for a lifecycle, or modules for every page. */
public final class BridgeRegistry {
    private static final Set<Object> globalModules = new LinkedHashSet<>();
    private static final Map<Lifecycle, Set<Object>> modules = new WeakHashMap<>();
    private static final Map<WebView, Lifecycle> webViews = new WeakHashMap<>();

    private BridgeRegistry() {
    }

    /**
     * Registers the module or WebView until the lifecycle is destroyed; a module registered with no
     * lifecycle is global.
     */
    public static synchronized void register(final Object target, Lifecycle lifecycle) {
        if (target == null) {
            return;
        }
        if (target instanceof WebView) {
            f.b.f0.b.p.d.d.a((WebView) target, (f.b.f0.b.p.d.i) null);
            if (lifecycle != null) {
                webViews.put((WebView) target, lifecycle);
            }
        } else if (lifecycle == null) {
            globalModules.add(target);
        } else {
            Set<Object> set = modules.get(lifecycle);
            if (set == null) {
                set = new LinkedHashSet<>();
                modules.put(lifecycle, set);
            }
            set.add(target);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unregister(target, source.getLifecycle());
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    private static synchronized void unregister(Object target, Lifecycle lifecycle) {
        Set<Object> set = modules.get(lifecycle);
        if (set != null) {
            set.remove(target);
        }
        webViews.remove(target);
    }

    /** The modules registered with the lifecycle of webView, then the global ones. */
    public static synchronized List<Object> modulesOf(WebView webView) {
        List<Object> list = new ArrayList<>();
        Lifecycle lifecycle = webViews.get(webView);
        Set<Object> set = lifecycle != null ? modules.get(lifecycle) : null;
        if (set != null) {
            list.addAll(set);
        }
        list.addAll(globalModules);
        return list;
    }
}
