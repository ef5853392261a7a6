package com.fenrozo.business.account.login.service;

import com.bytedance.common.utility.Logger;

import accountsdk.api.callback.BaseResponse;
import accountsdk.api.callback.LogoutCallback;
import accountsdk.api.callback.LogoutResponse;

/**
 * Only logs the result of the logout that init starts when the stored user id is 0.
 */
public final class LogoutLogCallback extends LogoutCallback {
    @Override
    public void onResponse(BaseResponse result) {
        BaseResponse response = (LogoutResponse) result;
        Logger.i("account-LoginServiceImpl", "init, logout onResponse: " + response.success);
    }
}
