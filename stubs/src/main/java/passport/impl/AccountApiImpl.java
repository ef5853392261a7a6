/*
 * Stand-in for the account SDK's API implementation (passport.impl.AccountApiImpl); the code also
 * creates it under the short name f.b.f0.a.g.b, which extends this class. Sign-in through the account
 * service is not available here: every request answers its callback on the main thread with a
 * failure (error -1, "account service not available").
 */
package passport.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.b.f0.a.e.f.d;
import f.b.f0.a.i.a.f_2;
import f.b.f0.a.i.b.e;
import f.b.f0.a.i.b.g.c;
import passport.api.AccountApi;
import passport.api.response.ApiResponse;
import passport.api.response.BaseResponse;
import passport.api.response.VerifyTicketResponse;
import passport.mobile.callback.ChangeMobileCallback;
import passport.mobile.callback.VerifyTicketCallback;
import passport.mobile.model.ChangeMobileResult;
import sdk.account.bind.model.BindResult;
import sdk.account.bind.request.callback.BindPhoneCallback;

/** The account API on the application context. */
public class AccountApiImpl implements AccountApi {
    public final Context context;

    public AccountApiImpl(Context context) {
        this.context = context;
    }

    /** Logs in with an SMS code (mobile, code, captcha); answers with the failure. */
    public void smsLogin(String mobile, String code, String captcha, final c callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a(e.failure(new d<f_2>()), e.UNAVAILABLE);
                }
            }
        });
    }

    /** Binds a mobile number (code, mobile, captcha, unbind flag); answers with the failure. */
    public void bindMobile(String code, String mobile, String captcha, int unbindExist, final BindPhoneCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    BindResult result = new BindResult();
                    result.errorMsg = BaseResponse.MESSAGE;
                    callback.onFail(BaseResponse.notAvailable(new ApiResponse<BindResult>(result)), BaseResponse.UNAVAILABLE);
                }
            }
        });
    }

    /** Verifies the account's current mobile with an SMS code, for a ticket; answers with the failure. */
    public void verifyCurrentMobile(String code, final VerifyTicketCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(BaseResponse.notAvailable(new VerifyTicketResponse()), BaseResponse.UNAVAILABLE);
                }
            }
        });
    }

    /** Changes the account's mobile (mobile, code, ticket of the verified old one); answers with the failure. */
    public void changeMobile(String mobile, String code, String ticket, final ChangeMobileCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    ChangeMobileResult result = new ChangeMobileResult();
                    result.errorMsg = BaseResponse.MESSAGE;
                    callback.onError(BaseResponse.notAvailable(new ApiResponse<ChangeMobileResult>(result)), BaseResponse.UNAVAILABLE);
                }
            }
        });
    }
}
