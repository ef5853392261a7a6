package app.auth;

import passport.api.response.BaseResponse;

/**
 * Gets the server's answer to an account request: the response, or an error with its reason.
 */
public abstract class ApiCallback {
    public abstract void onResponse(BaseResponse result);

    public abstract void onError(BaseResponse result, int errorReason);
}
