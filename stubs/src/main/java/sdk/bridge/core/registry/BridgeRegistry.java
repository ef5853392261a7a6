/*
 * Stand-in for the maker's JS-bridge SDK module registry (named as the code names it,
 * sdk.bridge.core.registry.BridgeRegistry). It keeps the registered bridge modules and WebViews
 * while their lifecycle lasts; no bridge URL scheme reaches them (see f.b.f0.b.p.d.d).
 */
package sdk.bridge.core.registry;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Registers bridge modules (objects with bridge methods) and WebViews for a lifecycle. */
public final class BridgeRegistry {
    private static final Set<Object> registered = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private BridgeRegistry() {
    }

    /** Registers the module or WebView until the lifecycle is destroyed. */
    public static void register(final Object target, Lifecycle lifecycle) {
        if (target == null) {
            return;
        }
        registered.add(target);
        if (target instanceof WebView) {
            f.b.f0.b.p.d.d.a((WebView) target, (f.b.f0.b.p.d.i) null);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        registered.remove(target);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
