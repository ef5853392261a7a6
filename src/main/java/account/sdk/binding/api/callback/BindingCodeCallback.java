package account.sdk.binding.api.callback;

import account.sdk.binding.data.BindingCodeData;
import account.sdk.result.BaseResult;
import account.sdk.result.ErrorResult;

/**
 * Gets the outcome of sending a phone-binding code: sent, a captcha is needed first, or failed
 * with an error code.
 */
public abstract class BindingCodeCallback {
    public abstract void onSuccess(ErrorResult<BindingCodeData> result);

    public abstract void onCaptcha(BaseResult result, String captchaToken);

    public abstract void onError(ErrorResult<BindingCodeData> result, int errorCode);
}
