/*
 * Stand-in for the account SDK's captcha callback (passport.mobile.callback.CaptchaCallback).
 */
package passport.mobile.callback;

import passport.api.response.ApiResponse;
import passport.api.response.BaseResponse;
import passport.mobile.model.CaptchaResult;

/** Told how a captcha request ended: a new image, an error, or a message. */
public abstract class CaptchaCallback {
    public abstract void onSuccess(ApiResponse<CaptchaResult> response);

    public abstract void onError(ApiResponse<CaptchaResult> response, int error);

    public abstract void onMessage(BaseResponse response, String message);
}
