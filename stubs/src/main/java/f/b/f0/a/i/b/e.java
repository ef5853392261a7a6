/*
 * Stand-in for the maker's account SDK request, under the short name the code uses (f.b.f0.a.i.b.e).
 * Sign-in through the account service is not available here: every request, once started with b(),
 * answers its callback on the main thread with a failure (error -1, "account service not available").
 */
package f.b.f0.a.i.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.b.f0.a.e.f.d;

/** An account request; b() starts it. */
public final class e {
    /** Error code of every answer: the account service is not available. */
    public static final int UNAVAILABLE = -1;
    /** Error message of every answer. */
    public static final String MESSAGE = "account service not available";

    private final Runnable answer;

    public e(Runnable answer) {
        this.answer = answer;
    }

    /** Request for an SMS code check (mobile, code, code type). */
    public static e a(Context context, String mobile, String code, int codeType, final f.b.f0.a.i.b.g.e callback) {
        return sendCodeFailure(callback);
    }

    /** Request for an SMS code (mobile, old mobile, code type, unbind flag, ticket, ...). */
    public static e a(Context context, String mobile, String oldMobile, int codeType, int unbindExist, String ticket,
                      int autoRead, int checkRegister, final f.b.f0.a.i.b.g.e callback) {
        return sendCodeFailure(callback);
    }

    /** A request that answers the send-code callback with the failure. */
    public static e sendCodeFailure(final f.b.f0.a.i.b.g.e callback) {
        return new e(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a(failure(new d<f.b.f0.a.i.a.h>()), UNAVAILABLE);
                }
            }
        });
    }

    /** Fills response with the failure. */
    public static <R extends f.b.f0.a.e.f.b> R failure(R response) {
        response.a = false;
        response.d = UNAVAILABLE;
        response.f = MESSAGE;
        return response;
    }

    /** Starts the request: its answer is posted to the main thread. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Starts the request (the name the passport.* callers use for b()). */
    public void start() {
        b();
    }
}
