/*
 * Stand-in for the account SDK's API (passport.api.AccountApi); its implementation is
 * passport.impl.AccountApiImpl, which the code also names f.b.f0.a.g.b. Once started, a request
 * answers its callback on the main thread: logout ends the session of the account service stand-in
 * (passport.impl.AccountService); unbinding a third-party platform unlinks its accounts from the
 * signed-in user (no session: error 1003).
 */
package passport.api;

import android.content.Context;

import java.util.Map;

import f.b.f0.a.i.b.e;
import passport.api.response.BaseResponse;
import passport.impl.AccountService;
import passport.api.response.LogoutResponse;
import passport.api.response.ResponseCallback;

/** The account API: session requests (logout, unbinding a third-party platform). */
public interface AccountApi {

    /** Request to log out of the account service (scene, extra parameters); start() runs it. */
    static e logout(final Context context, String scene, Map<String, String> extra,
                    final ResponseCallback<? super LogoutResponse> callback) {
        final LogoutResponse response = new LogoutResponse();
        response.success = true;
        return new e(() -> {
            AccountService.get(context).signOut();
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }

    /** Request to unbind the third-party platform ("facebook", "google"); start() runs it. */
    static e unbindPlatform(final Context context, final String platform, ResponseCallback<? super BaseResponse> callback) {
        final BaseResponse response = new BaseResponse();
        return new e(() -> {
            response.errorCode = AccountService.get(context).unbindAccount(platform);
            response.success = response.errorCode == 0;
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }
}
