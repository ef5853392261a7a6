/*
 * Stand-in for the account SDK's API implementation (passport.impl.AccountApiImpl); the code also
 * creates it under the short name f.b.f0.a.g.b, which extends this class. Its requests are answered by
 * the account service stand-in (AccountService), on the main thread: an SMS-code login signs in the
 * user of the number with a new session; binding, verifying and changing a number act on the signed-in user.
 */
package passport.impl;

import android.content.Context;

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

    /** Logs in with an SMS code (mobile, code, captcha): the user of mobile, in a new session. */
    public void smsLogin(final String mobile, String code, String captcha, final c callback) {
        AccountService service = AccountService.get(context);
        final int error = service.checkCode(mobile, code);
        final d<f_2> response = e.answer(new d<f_2>(), error);
        response.j = new f_2();
        response.j.c = response.f;
        if (error == 0) {
            response.j.m = mobile;
            response.j.q = service.signIn(mobile, new f.q.b.f.a());
            response.j.q.a = response.j.q.userId;
            response.j.q.g = response.j.q.mobile;
        }
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && error == 0) {
                    callback.e(response);
                } else if (callback != null) {
                    callback.a(response, error);
                }
            }
        });
    }

    /** Binds mobile, checked with code (captcha, unbind flag), to the signed-in user. */
    public void bindMobile(String mobile, String code, String captcha, int unbindExist, final BindPhoneCallback callback) {
        final int error = AccountService.get(context).bindMobile(mobile, code, null, false);
        final BindResult result = new BindResult();
        result.errorMsg = error == 0 ? null : AccountService.message(error);
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && error == 0) {
                    callback.onSuccess(fill(new ApiResponse<BindResult>(result), error));
                } else if (callback != null) {
                    callback.onFail(fill(new ApiResponse<BindResult>(result), error), error);
                }
            }
        });
    }

    /** Verifies the signed-in user's current mobile with an SMS code, for a ticket that allows changing it. */
    public void verifyCurrentMobile(String code, final VerifyTicketCallback callback) {
        AccountService service = AccountService.get(context);
        final int error = service.checkCurrentMobile(code);
        final VerifyTicketResponse response = fill(new VerifyTicketResponse(), error);
        response.ticket = error == 0 ? service.newTicket() : null;
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && error == 0) {
                    callback.onSuccess(response);
                } else if (callback != null) {
                    callback.onError(response, error);
                }
            }
        });
    }

    /** Changes the signed-in user's mobile (mobile, code, ticket of the verified old one). */
    public void changeMobile(String mobile, String code, String ticket, final ChangeMobileCallback callback) {
        final int error = AccountService.get(context).bindMobile(mobile, code, ticket, true);
        final ChangeMobileResult result = new ChangeMobileResult();
        result.errorMsg = error == 0 ? null : AccountService.message(error);
        AccountService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && error == 0) {
                    callback.onSuccess(fill(new ApiResponse<ChangeMobileResult>(result), error));
                } else if (callback != null) {
                    callback.onError(fill(new ApiResponse<ChangeMobileResult>(result), error), error);
                }
            }
        });
    }

    /** Fills response with the outcome of error (0: success). */
    public static <R extends BaseResponse> R fill(R response, int error) {
        response.success = error == 0;
        response.errorCode = error;
        response.errorMsg = error == 0 ? null : AccountService.message(error);
        return response;
    }
}
