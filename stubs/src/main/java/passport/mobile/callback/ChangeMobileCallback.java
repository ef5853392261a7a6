/*
 * Stand-in for the account SDK's change-mobile callback (passport.mobile.callback.ChangeMobileCallback).
 */
package passport.mobile.callback;

import passport.api.response.ApiResponse;
import passport.mobile.model.ChangeMobileResult;

/** Told how a change of the account's mobile number ended. */
public abstract class ChangeMobileCallback {
    public abstract void onSuccess(ApiResponse<ChangeMobileResult> response);

    public abstract void onError(ApiResponse<ChangeMobileResult> response, int error);
}
