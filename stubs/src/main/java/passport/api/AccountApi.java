/*
 * Stand-in for the account SDK's API (passport.api.AccountApi); its implementation is
 * passport.impl.AccountApiImpl, which the code also names f.b.f0.a.g.b. Sign-in through the account
 * service is not available here: every request, once started, answers its callback on the main
 * thread with a failure (error -1, "account service not available").
 */
package passport.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import f.b.f0.a.i.b.e;
import passport.api.response.BaseResponse;
import passport.api.response.LogoutResponse;
import passport.api.response.ResponseCallback;

/** The account API: session requests (logout, unbinding a third-party platform). */
public interface AccountApi {

    /** Request to log out of the account service (scene, extra parameters); start() runs it. */
    static e logout(Context context, String scene, Map<String, String> extra,
                    ResponseCallback<? super LogoutResponse> callback) {
        return answer(callback, BaseResponse.notAvailable(new LogoutResponse()));
    }

    /** Request to unbind the third-party platform ("facebook", "google"); start() runs it. */
    static e unbindPlatform(Context context, String platform, ResponseCallback<? super BaseResponse> callback) {
        return answer(callback, BaseResponse.notAvailable(new BaseResponse()));
    }

    /** A request that answers callback with response on the main thread. */
    static <R extends BaseResponse> e answer(final ResponseCallback<? super R> callback, final R response) {
        return new e(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }
}
