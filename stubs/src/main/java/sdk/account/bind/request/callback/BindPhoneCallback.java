/*
 * Stand-in for the account SDK's bind-mobile callback (sdk.account.bind.request.callback.BindPhoneCallback).
 */
package sdk.account.bind.request.callback;

import passport.api.response.ApiResponse;
import passport.api.response.BaseResponse;
import sdk.account.bind.model.BindResult;

/** Told how binding a mobile number ended: success, a captcha is needed, or failure. */
public abstract class BindPhoneCallback {
    public abstract void onSuccess(ApiResponse<BindResult> response);

    public abstract void onNeedCaptcha(BaseResponse response, String captcha);

    public abstract void onFail(ApiResponse<BindResult> response, int error);
}
