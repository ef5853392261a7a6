/*
 * Stand-in for the account SDK's captcha refresh request (passport.mobile.job.RefreshCaptchaJob).
 * The captcha service is not available here: the request answers onError on the main thread with
 * error -1 and no image.
 */
package passport.mobile.job;

import android.content.Context;

import f.b.f0.a.i.b.e;
import passport.api.response.ApiResponse;
import passport.api.response.BaseResponse;
import passport.mobile.callback.CaptchaCallback;
import passport.mobile.model.CaptchaResult;

/** Request for a new image captcha of a scene; start() runs it. */
public final class RefreshCaptchaJob {
    private RefreshCaptchaJob() {
    }

    public static e create(Context context, int scene, final CaptchaCallback callback) {
        return new e(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    CaptchaResult result = new CaptchaResult();
                    result.errorCode = BaseResponse.UNAVAILABLE;
                    result.errorMsg = BaseResponse.MESSAGE;
                    callback.onError(BaseResponse.notAvailable(new ApiResponse<CaptchaResult>(result)), BaseResponse.UNAVAILABLE);
                }
            }
        });
    }
}
