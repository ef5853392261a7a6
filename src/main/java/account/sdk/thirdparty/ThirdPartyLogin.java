package account.sdk.thirdparty;

import android.content.Context;

import account.model.UserInfo;
import account.sdk.callback.LoginCallback;
import account.sdk.impl.LoginResultImpl;
import passport.impl.AccountService;

/**
 * The account SDK's login with a third-party (Google/Facebook) token, answered by the account service
 * stand-in (passport.impl.AccountService): a token signs in the user it keeps for it, in a new session; an
 * empty token is refused.
 */
public final class ThirdPartyLogin {
    public final LoginResultImpl result;
    public final LoginCallback callback;

    private ThirdPartyLogin(LoginResultImpl result, LoginCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    public static ThirdPartyLogin login(Context context, String token, LoginCallback callback) {
        if (token == null || token.isEmpty()) {
            int error = AccountService.ERROR_SESSION;
            return new ThirdPartyLogin(new LoginResultImpl(false, error, AccountService.message(error), null), callback);
        }
        UserInfo user = AccountService.get(context).signIn("third_party:" + token, new UserInfo());
        return new ThirdPartyLogin(new LoginResultImpl(true, 0, null, user), callback);
    }

    /** Runs the request; the callback is called on the main thread. */
    public void execute() {
        if (callback == null) {
            return;
        }
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                if (result.success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result, result.errorCode);
                }
            }
        });
    }
}
