package account.sdk.binding.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import account.sdk.binding.api.callback.BindingCodeCallback;
import account.sdk.binding.data.BindingCodeData;
import account.sdk.result.ErrorResult;

/**
 * The account SDK's request that sends a code to bind or change the account's phone. The account
 * service is not available here, so execute answers the callback with "not available" (error -1).
 */
public final class PhoneBindingApi {
    public static final int ERROR_NOT_AVAILABLE = -1;

    public final String mobile;
    public final BindingCodeCallback callback;

    private PhoneBindingApi(String mobile, BindingCodeCallback callback) {
        this.mobile = mobile;
        this.callback = callback;
    }

    public static PhoneBindingApi sendBindingCode(Context context, String mobile, String captcha, int scene, int retryType,
                                                  String ticket, int checkRegister, int unbindExist, BindingCodeCallback callback) {
        return new PhoneBindingApi(mobile, callback);
    }

    /** Runs the request; the callback is called on the main thread. */
    public void execute() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new ErrorResult<BindingCodeData>(false, ERROR_NOT_AVAILABLE, null, null), ERROR_NOT_AVAILABLE);
            }
        });
    }
}
