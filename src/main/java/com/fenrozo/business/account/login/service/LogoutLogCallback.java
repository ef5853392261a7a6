/*
 * Logs whether the logout that init starts for a user id of 0 succeeded; the response is cast to
 * LogoutResponse and only its success flag is used.
 */
package com.fenrozo.business.account.login.service;

import com.bytedance.common.utility.Logger;

import passport.api.response.BaseResponse;
import passport.api.response.ResponseCallback;
import passport.api.response.LogoutResponse;

public final class LogoutLogCallback extends ResponseCallback {
    @Override
    public void onResponse(BaseResponse result) {
        BaseResponse response = (LogoutResponse) result;
        Logger.i("account-LoginServiceImpl", "init, logout onResponse: " + response.success);
    }
}
