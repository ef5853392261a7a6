/*
 * Stand-in for the maker's JS-bridge SDK WebView helper, under the short name the code uses (f.b.f0.b.p.d.d).
 * Keeps which bridge modules are registered for which WebView. No bridge message URL scheme is defined
 * here, so a(url) answers false and no URL is taken as a bridge message.
 */
package f.b.f0.b.p.d;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** JS-bridge helpers for WebViews. */
public final class d {
    private static final Map<WebView, Set<Object>> modules = new WeakHashMap<>();

    private d() {
    }

    /** Prepares webView for the bridge. */
    public static synchronized void a(WebView webView, i options) {
        if (webView != null && !modules.containsKey(webView)) {
            modules.put(webView, Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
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

    /** Whether url is a bridge message (never, here). */
    public static boolean a(String url) {
        return false;
    }

    /** Handles the bridge message url for webView (nothing to handle, here). */
    public static void a(WebView webView, String url, Object extra) {
    }
}
