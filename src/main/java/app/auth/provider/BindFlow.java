package app.auth.provider;

import android.content.Context;
import android.os.Bundle;

import passport.api.response.BaseResponse;
import app.auth.entity.response.LoginResult;
import app.auth.provider.service.AuthError;
import app.common.callback.LiveDataObserver;
import app.util3.CommonUtils;

import java.util.Map;

/**
 * Base flow for binding a third-party account.
 */
public abstract class BindFlow extends AuthBase
        implements AuthCallback {

    public boolean useSdk;
    public Map<String, String> params;
    public AuthHandler tokenHandler;

    public BindFlow(Context context, String appId, String providerName) {
        super(context, appId, providerName);
    }

    /**
     * Hands the authorization result to the handler registered for the provider.
     *
     * @param resultData the result of authentication.
     */
    @Override
    public void onAuthorized(Bundle resultData) {
        // Success (1) is reported here, before the token exchange starts.
        CommonUtils.reportPassportResult(providerName,
                "bind",
                1,
                null,
                null,
                false,
                null);

        // An unregistered provider gets no handler and no request, and onLoginFailure is never
        // called, even though success was already reported above.
        AuthHandler.HandlerFactory factory = AuthBase.providers.get(providerName);
        if (factory != null) {
            // tokenHandler is replaced on every authorization.
            tokenHandler = factory.createForBind(this);
            tokenHandler.onAuthSuccess(resultData);
        }
    }

    @Override
    public void onAuthError(AuthError error) {
        CommonUtils.reportPassportResult(providerName,
                "bind",
                0,
                error.errorCode,
                error.errorMsg,
                error.isCancel,
                null);
        // Cancellation also arrives through onLoginFailure; errorCode -1001 tells it apart from
        // -1004.
        onLoginFailure(buildErrorResult(error));
    }

    /** A cancel is handled as a failure, as BindFlow itself reports it (errorCode -1001). */
    @Override
    public void onLoginCancel(LoginResult result) {
        onLoginFailure(result);
    }

    /** Told the account server's answer to a successful bind. */
    public abstract void onBindSuccess(LoginResult result);

    /**
     * Forwards the server's answer to the owning flow: a success to onBindSuccess, an error to onLoginFailure.
     */
    public class BindCallback extends LiveDataObserver {
        @Override
        public void onResponse(BaseResponse result) {
            BindFlow.this.onBindSuccess((LoginResult) result);
        }

        @Override
        public void onFailure(LoginResult result) {
            BindFlow.this.onLoginFailure(result);
        }

    }
}
