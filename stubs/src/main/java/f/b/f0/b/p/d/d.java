/*
 * Stand-in for the maker's JS-bridge SDK WebView helper, under the short name the code uses (f.b.f0.b.p.d.d).
 * Prepares a WebView for the bridge (its pages call sdk.bridge.core.call.JsCallEntry) and keeps the bridge
 * modules registered for each WebView. Pages send their calls through that entry, not as URLs, so a(url)
 * answers false and no URL is taken as a bridge message.
 */
package f.b.f0.b.p.d;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import sdk.bridge.core.call.JsCallEntry;
import sdk.bridge.core.registry.BridgeRegistry;

/** JS-bridge helpers for WebViews. */
public final class d {
    private static final Map<WebView, Set<Object>> modules = new WeakHashMap<>();

    private d() {
    }

    /** Prepares webView for the bridge: its pages reach the entry point under JsCallEntry.NAME. */
    public static synchronized void a(WebView webView, i options) {
        if (webView != null && !modules.containsKey(webView)) {
            modules.put(webView, Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
            webView.addJavascriptInterface(new JsCallEntry(webView), JsCallEntry.NAME);
        }
    }

    /** Registers the bridge module (an object with bridge-annotated methods) for webView. */
    public static synchronized void a(Object module, WebView webView) {
        if (module == null || webView == null) {
            return;
        }
        a(webView, (i) null);
        modules.get(webView).add(module);
    }

    /** Unregisters the bridge module for webView. */
    public static synchronized void b(Object module, WebView webView) {
        Set<Object> set = webView != null ? modules.get(webView) : null;
        if (set != null) {
            set.remove(module);
        }
    }

    /** The modules a call from webView reaches: its own, then those of BridgeRegistry. */
    public static synchronized List<Object> modulesOf(WebView webView) {
        List<Object> list = new ArrayList<>();
        Set<Object> set = modules.get(webView);
        if (set != null) {
            list.addAll(set);
        }
        list.addAll(BridgeRegistry.modulesOf(webView));
        return list;
    }

    /** Whether url is a bridge message (never, here). */
    public static boolean a(String url) {
        return false;
    }

    /** Handles the bridge message url for webView (nothing to handle, here). */
    public static void a(WebView webView, String url, Object extra) {
    }
}
