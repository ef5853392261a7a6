package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.BaseApplication;

/**
 * One route request: the URL asked for, the URL it is rewritten to, the intent that carries its
 * extras, the transition animations (-1 keeps the default) and the request code
 * ({@link Integer#MIN_VALUE} for none). {@link #open()} hands it on to the router.
 */
public final class UrlSchemeRequest {
    public String url;
    public String outputUrl = "";
    public Intent intent;
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int requestCode = Integer.MIN_VALUE;

    /** Rewrites the URL the request opens; {@link #url} keeps the one asked for. */
    public void setUrl(String url) {
        this.outputUrl = url;
    }

    /** Puts url into the intent as its data; with putQuery, also each query parameter as a string extra. */
    public static void fillIntent(Intent intent, String url, boolean putQuery) {
        if (intent == null || url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        if (putQuery && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
    }

    /** Opens outputUrl through the router from the application context, with the intent's extras. */
    public boolean open() {
        Context context = BaseApplication.Companion.getInstance();
        f.b.d0.j route = f.b.o.r.e.a(context, outputUrl);
        if (intent != null && intent.getExtras() != null) {
            route.c.putExtras(intent.getExtras());
        }
        return route.c();
    }
}
