/*
 * Initialises the router and provides the shared route-key helpers. initRouter passes the
 * application context into f.b.d0.d.a.a, registers RouteTable and a scheme config fed with
 * SchemeConfig's app schemes. It then registers AppSchemeHandler, BrowserInterceptor and
 * SchemeRouter, in that order. toRouteKey builds the //host/path form that ALLOWED_HOSTS and every
 * route comparison in AppSchemeHandler and BrowserInterceptor use.
 */
package app.integration;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class SmartRouterInit {
    public static final SmartRouterInit INSTANCE = new SmartRouterInit();
    public static final Set<String> ALLOWED_HOSTS;

    static {
        // These are full //host/path keys, not bare hosts; AppSchemeHandler's one-argument a
        // returns true only for a uri whose key is one of these twelve.
        String[] routes = {"//practice/entry", "//library/gallery", "//home/home_main", "//submit/main",
                "//common/browser_activity", "//solution/detail", "//msg_center/msg_detail", "//help_center/msg_detail",
                "//h5_activity/msg_detail", "//web/icon", "//web/popup", "//online_answer/answer_main"};
        // routes has twelve entries, none repeated, so toSet yields a set of all twelve keys.
        ALLOWED_HOSTS = routes.length > 0 ? ArraysKt.toSet(routes) : EmptySet.INSTANCE;
    }

    public final void initRouter(Application application) {
        f.b.d0.d router = f.b.d0.d.a.a;
        Context context = router.e_3 = application.getApplicationContext();
        router.a_10.a(context, null, new f.b.d0.c(router));
        router.c.a(router.d);
        RouteTable.register(router);
        // This scheme string is also the one AppSchemeHandler compares against and the one
        // BrowserInterceptor falls back to.
        f.b.d0.g config = new f.b.d0.g("fullmarks2714");
        f.b.d0.d.a.a.b = config;
        config.a(SchemeConfig.INSTANCE.getAppSchemes());
        f.b.o.r.e.a(new AppSchemeHandler());
        f.b.o.r.e.a(BrowserInterceptor.INSTANCE);
        f.b.o.r.e.a(SchemeRouter.INSTANCE);
    }

    /** Builds the route key "//host/path" for the given uri. */
    public final String toRouteKey(Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("//");
        // StringBuilder appends a null host or path as the text null, so such a uri matches no
        // listed key.
        sb.append(uri.getHost());
        sb.append(uri.getPath());
        return sb.toString();
    }

    /**
     * The one-argument a stamps web_start_time on request.b and separately reports whether the
     * scheme is one of SchemeConfig's intercepted schemes; the two-argument a always returns
     * false.
     */
    public static final class BrowserInterceptor implements f.b.d0.l.a {
        public static final BrowserInterceptor INSTANCE = new BrowserInterceptor();

        @Override
        public boolean a(f.b.d0.b request) {
            Uri uri;
            String scheme;
            // A null request, request.d or scheme falls back to the default scheme string, so the
            // result then depends only on whether that string is intercepted.
            if (request == null || (uri = request.d) == null || (scheme = uri.getScheme()) == null) {
                scheme = "fullmarks2714";
            }
            Uri requestUri;
            if (request != null) {
                requestUri = request.d;
            } else {
                requestUri = null;
            }
            // Stamp the start time for the app's own schemes and for the browser page
            if ((ArraysKt.contains(SchemeConfig.INSTANCE.getAppSchemes(), scheme) || requestUri != null
                    && Intrinsics.areEqual(SmartRouterInit.INSTANCE.toRouteKey(requestUri), "//common/browser_activity"))
                    && request != null) {
                // Stamping does not depend on the return value: a browser-activity key is stamped
                // even when its scheme is not an app scheme.
                Intent intent = request.b;
                if (intent != null) {
                    intent.putExtra("web_start_time", System.currentTimeMillis());
                }
            }
            // The result depends only on the scheme, not on whether a timestamp was added.
            return SchemeConfig.INSTANCE.getInterceptedSchemes().contains(scheme);
        }

        @Override
        public boolean a(Context context, f.b.d0.b request) {
            return false;
        }
    }
}
