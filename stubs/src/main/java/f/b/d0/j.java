/*
 * Stand-in for the maker's router SDK route builder, under the short name the code uses (f.b.d0.j).
 */
package f.b.d0;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * One route to open: extras go into the intent c; a() resolves it, c() opens it. The route's query
 * parameters reach the screen as string extras, over any extra of that name.
 */
public class j {
    private final Context context;
    private final String url;
    public final Intent c = new Intent();

    public j(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** The intent for the route's activity, after the interceptors; null when no activity handles it. */
    public Intent a() {
        b request = new b(url, c);
        d router = d.a.a;
        for (f.b.d0.l.a interceptor : router.d) {
            if (interceptor.a(request) && interceptor.a(context, request)) {
                return null;
            }
        }
        Uri uri = request.d;
        if (uri == null) {
            return null;
        }
        String key = "//" + uri.getHost() + (uri.getPath() != null ? uri.getPath() : "");
        String target = router.routes.get(key);
        if (target == null) {
            return null;
        }
        c.setComponent(new ComponentName(context.getPackageName(), target));
        c.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                c.putExtra(name, uri.getQueryParameter(name));
            }
        }
        return c;
    }

    /** Opens the route; returns whether an activity was started or an interceptor handled it. */
    public boolean c() {
        Intent intent = a();
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
