/*
 * Stand-in for the maker's network common-params utility, under the short name the code uses (f.q.b.h.c.u).
 * Hands on to the app's network depend (f.b.m.a.a.c.e.b) given to TTNetInit.tryInitTTNet, which adds them.
 */
package f.q.b.h.c;

import java.util.Map;

/** Adds the network's common query params to a map. */
public final class u {
    private static volatile f.b.m.a.a.c.e.b<?> depend;

    private u() {
    }

    /** Called by the network setup with the app's depend. */
    public static void setNetworkDepend(f.b.m.a.a.c.e.b<?> networkDepend) {
        depend = networkDepend;
    }

    /** Adds the common params to params (all of them when addAll). */
    public static void a(Map<String, String> params, boolean addAll) {
        f.b.m.a.a.c.e.b<?> current = depend;
        if (current != null && params != null) {
            current.a(params, addAll);
        }
    }
}
