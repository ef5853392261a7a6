/*
 * Stand-in for the maker's router SDK helper, under the short name the code uses (f.b.o.r.e).
 */
package f.b.o.r;

import android.content.Context;

/**
 * Router entry: a(context, url) makes a route builder, a(interceptor) adds an interceptor.
 * R8 also merged the monitor SDK's "not reach here" report into this host: a(throwable, message).
 */
public final class e {
    private e() {
    }

    public static f.b.d0.j a(Context context, String url) {
        return new f.b.d0.j(context, url);
    }

    public static void a(f.b.d0.l.a interceptor) {
        f.b.d0.d.a.a.d.add(interceptor);
    }

    /** Monitor report of an unexpected state; the crash/APM upload is not available here, so it is dropped. */
    public static void a(Throwable throwable, String message) {
    }

    /** Monitor report of an unexpected state given by message only; dropped like the one above. */
    public static void c(String message) {
    }
}
