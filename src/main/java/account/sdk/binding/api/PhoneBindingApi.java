package account.sdk.binding.api;

import android.content.Context;

import account.sdk.binding.api.callback.BindingCodeCallback;
import account.sdk.binding.data.BindingCodeData;
import account.sdk.result.ErrorResult;
import passport.impl.AccountService;

/**
 * The account SDK's request that sends a code to bind or change the account's phone, answered by the
 * account service stand-in (passport.impl.AccountService): a well-formed number gets the code "sent"; a
 * malformed one, or a change (scene 20) without the ticket of the verified current number, gets the error.
 */
public final class PhoneBindingApi {
    public final int error;
    public final BindingCodeCallback callback;

    private PhoneBindingApi(int error, BindingCodeCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static PhoneBindingApi sendBindingCode(Context context, String mobile, String captcha, int scene, int retryType,
                                                  String ticket, int checkRegister, int unbindExist, BindingCodeCallback callback) {
        AccountService service = AccountService.get(context);
        int error = service.checkMobile(mobile);
        return new PhoneBindingApi(error == 0 && scene == 20 ? service.checkTicket(ticket) : error, callback);
    }

    /** Runs the request; the callback is called on the main thread. */
    public void execute() {
        if (callback == null) {
            return;
        }
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                ErrorResult<BindingCodeData> result = new ErrorResult<BindingCodeData>(error == 0, error,
                        error == 0 ? null : AccountService.message(error), new BindingCodeData());
                if (error == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result, error);
                }
            }
        });
    }
}
