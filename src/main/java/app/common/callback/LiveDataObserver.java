package app.common.callback;

import app.auth.ApiCallback;
import passport.api.response.BaseResponse;
import app.auth.entity.response.LoginResult;

/**
 * An account request callback that only cares about failures: an error answer is handed on as
 * onFailure with the login result.
 */
public abstract class LiveDataObserver extends ApiCallback {

    public abstract void onFailure(LoginResult result);

    @Override
    public void onResponse(BaseResponse result) {
    }

    @Override
    public void onError(BaseResponse result, int errorReason) {
        onFailure(result instanceof LoginResult ? (LoginResult) result : null);
    }
}
