/*
 * Stand-in for the maker's router SDK core, under the short name the code uses (f.b.d0.d).
 * Routes ("//host/path") map to activity class names; the route table registers them with a(route, className).
 */
package f.b.d0;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The router: context e_3, configuration b, interceptors and the route table. */
public final class d {
    /** Holder of the router instance. */
    public static final class a {
        public static final d a = new d();

        private a() {
        }
    }

    /** Route table loader: a(context, extra, callback) runs callback once the table is ready. */
    public static final class Loader {
        public void a(Context context, Object extra, Runnable callback) {
            if (callback != null) {
                callback.run();
            }
        }
    }

    /** Holder of the interceptor list: a(list) binds it. */
    public static final class Interceptors {
        List<f.b.d0.l.a> list;

        public void a(List<f.b.d0.l.a> interceptors) {
            this.list = interceptors;
        }
    }

    public final Loader a_10 = new Loader();
    public volatile g b;
    public final Interceptors c = new Interceptors();
    public final List<f.b.d0.l.a> d = new CopyOnWriteArrayList<>();
    public volatile Context e_3;
    final Map<String, String> routes = new ConcurrentHashMap<>();
    volatile boolean g;

    private d() {
    }

    /** Registers the activity opened for a route key "//host/path". */
    public void a(String route, String activityClassName) {
        routes.put(route, activityClassName);
    }
}
