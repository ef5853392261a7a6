/*
 * Stand-in for the maker's router SDK helper, under the short name the code uses (f.b.o.r.e).
 */
package f.b.o.r;

import android.content.Context;

/** Router entry: a(context, url) makes a route builder, a(interceptor) adds an interceptor. */
public final class e {
    private e() {
    }

    public static f.b.d0.j a(Context context, String url) {
        return new f.b.d0.j(context, url);
    }

    public static void a(f.b.d0.l.a interceptor) {
        f.b.d0.d.a.a.d.add(interceptor);
    }
}
