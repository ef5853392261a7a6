/*
 * Drives a third-party login after the provider has answered. On success, onAuthorized reports the
 * outcome, finds the provider's handler factory in AuthBase.providers and lets a new handler send
 * the tokens to the account server. On error, it reports and fails with a built LoginResult.
 * Server answers come back through LoginCallback into onSuccess or onFailure, which subclasses
 * supply. Handlers read useNativeLogin when a result arrives and the other option fields when they
 * are built.
 */
package app.auth.provider;

import android.content.Context;
import android.os.Bundle;

import app.auth.ApiCallback;
import passport.api.response.BaseResponse;
import app.auth.entity.response.LoginResult;
import app.auth.provider.service.AuthError;
import app.util3.CommonUtils;

import java.util.Map;

/**
 * Base flow for logging in with a third-party account.
 */
public abstract class LoginFlow extends AuthBase
        implements LoginResultListener {

    public boolean useSdk;
    public boolean showDialog;
    public boolean checkMobile;
    public boolean forceRefresh;
    public boolean useNativeLogin;
    public Map<String, String> params;
    public AuthHandler tokenHandler;

    public LoginFlow(Context context, String appId, String providerName) {
        super(context, appId, providerName);
    }

    /**
     * Hands the authorization result to the handler registered for the provider.
     *
     * @param resultData the result of authentication.
     */
    @Override
    public final void onAuthorized(Bundle resultData) {
        CommonUtils.reportPassportResult(providerName,
                "login",
                1,
                null,
                null,
                false,
                null);
        AuthHandler.HandlerFactory factory = AuthBase.providers.get(providerName);
        // When providerName has no factory, nothing further happens: neither onSuccess nor
        // onFailure is called.
        if (factory != null) {
            // Each authorization creates a new handler, which replaces any earlier one.
            tokenHandler = factory.createForLogin(this);
            tokenHandler.onLoginSuccess(resultData);
        }
    }

    @Override
    public final void onAuthError(AuthError error) {
        CommonUtils.reportPassportResult(providerName,
                "login",
                0,
                error.errorCode,
                error.errorMsg,
                error.isCancel,
                null);
        onFailure(buildErrorResult(error));
    }

    /**
     * The default callback used inside the
     * {@link LoginFlow} class.
     */
    public class LoginCallback extends ApiCallback {
        @Override
        public void onResponse(BaseResponse result) {
            LoginResult loginResult = (LoginResult) result;
            LoginFlow.this.onSuccess(loginResult);
        }

        @Override
        public void onError(BaseResponse result, int errorReason) {
            // errorReason is not passed on, so onFailure gets only the cast result.
            LoginResult loginResult = (LoginResult) result;
            LoginFlow.this.onFailure(loginResult);
        }
    }
}
