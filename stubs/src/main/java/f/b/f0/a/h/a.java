/*
 * Stand-in for the maker's account SDK verify-token login, under the short name the code uses (f.b.f0.a.h.a).
 * Sign-in is not available here: the request answers with a failure (see f.b.f0.a.i.b.e).
 */
package f.b.f0.a.h;

import android.content.Context;

import f.b.f0.a.i.b.e;

/** Login with a verify token. */
public final class a {
    private a() {
    }

    /** Request to log in with token; b() starts it. */
    public static e a(Context context, String token, final f.b.f0.a.e.g.a callback) {
        return new e(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a(e.failure(new f.b.f0.a.e.i.a()), e.UNAVAILABLE);
                }
            }
        });
    }
}
