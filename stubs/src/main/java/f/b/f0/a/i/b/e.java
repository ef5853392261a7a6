/*
 * Stand-in for the maker's account SDK request, under the short name the code uses (f.b.f0.a.i.b.e).
 * Its send-code requests are answered by the account service stand-in (passport.impl.AccountService): a
 * well-formed number gets "sent", a malformed one the error and its message; an empty number stands for the
 * signed-in user's own. The answer reaches the callback on the main thread once b() starts the request.
 */
package f.b.f0.a.i.b;

import android.content.Context;

import f.b.f0.a.e.f.d;
import passport.impl.AccountService;

/** An account request; b() starts it. */
public final class e {
    private final Runnable answer;

    public e(Runnable answer) {
        this.answer = answer;
    }

    /** Request for an SMS code (mobile, the captcha typed, code type). */
    public static e a(Context context, String mobile, String code, int codeType, final f.b.f0.a.i.b.g.e callback) {
        return sendCode(context, mobile, callback);
    }

    /** Request for an SMS code (mobile, old mobile, code type, unbind flag, ticket, ...). */
    public static e a(Context context, String mobile, String oldMobile, int codeType, int unbindExist, String ticket,
                      int autoRead, int checkRegister, final f.b.f0.a.i.b.g.e callback) {
        return sendCode(context, mobile, callback);
    }

    /** A request that sends a code to mobile (the signed-in user's number when empty) and answers callback. */
    public static e sendCode(Context context, String mobile, final f.b.f0.a.i.b.g.e callback) {
        AccountService service = AccountService.get(context);
        String to = mobile == null || mobile.isEmpty() ? service.currentMobile() : mobile;
        final int error = to == null || to.isEmpty() ? AccountService.ERROR_SESSION : service.checkMobile(to);
        return new e(new Runnable() {
            @Override
            public void run() {
                d<f.b.f0.a.i.a.h> response = answer(new d<f.b.f0.a.i.a.h>(), error);
                if (callback != null && error == 0) {
                    callback.e(response);
                } else if (callback != null) {
                    callback.a(response, error);
                }
            }
        });
    }

    /** Fills response with the outcome of error (0: success). */
    public static <R extends f.b.f0.a.e.f.b> R answer(R response, int error) {
        response.a = error == 0;
        response.d = error;
        response.f = error == 0 ? null : AccountService.message(error);
        return response;
    }

    /** Starts the request: its answer is posted to the main thread. */
    public void b() {
        AccountService.post(answer);
    }

    /** Starts the request (the name the passport.* callers use for b()). */
    public void start() {
        b();
    }
}
