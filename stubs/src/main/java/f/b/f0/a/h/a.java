/*
 * Stand-in for the maker's account SDK verify-token login, under the short name the code uses (f.b.f0.a.h.a).
 * The account service stand-in hands out no such tokens (it never answers 1075, an account being deleted), so the
 * request answers with its no-session error (see passport.impl.AccountService).
 */
package f.b.f0.a.h;

import android.content.Context;

import f.b.f0.a.i.b.e;
import passport.impl.AccountService;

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
                    callback.a(e.answer(new f.b.f0.a.e.i.a(), AccountService.ERROR_SESSION), AccountService.ERROR_SESSION);
                }
            }
        });
    }
}
