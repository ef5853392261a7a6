/*
 * Stand-in for the account SDK's verify-ticket callback (passport.mobile.callback.VerifyTicketCallback).
 */
package passport.mobile.callback;

import passport.api.response.BaseResponse;

/** Told how a current-phone verification ended; the response is a VerifyTicketResponse. */
public abstract class VerifyTicketCallback {
    public abstract void onSuccess(BaseResponse response);

    public abstract void onError(BaseResponse response, int error);
}
