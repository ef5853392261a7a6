package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One screen to open by its route key ("//host/path", optionally with a query) or app link: extras
 * go into {@link #intent}, and open() hands the route on to the router, which starts the screen the
 * route table names.
 */
public final class RouteBuilder {
    public final Context context;
    public final Intent intent;
    private final f.b.d0.j route;

    private RouteBuilder(Context context, String url) {
        this.context = context;
        this.route = f.b.o.r.e.a(context, url);
        this.intent = route.c;
    }

    /** A route for the url, opened from context. */
    public static RouteBuilder createHolder(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    /** Starts the route's screen; returns false when no screen handles it. */
    public boolean open() {
        return route.c();
    }

    /** Starts the route's screen for a result when context is an Activity, else like open(). */
    public boolean openForResult(int requestCode) {
        if (!(context instanceof Activity)) {
            return open();
        }
        Intent target = route.a();
        if (target == null) {
            return false;
        }
        ((Activity) context).startActivityForResult(target, requestCode);
        return true;
    }
}
