/*
 * Forwards a Facebook login outcome from the login service to the page that called the bridge.
 * Success sends the token JSON built by ThirdLoginJsBridge.buildTokenJson. An error is logged,
 * shown as a toast and sent as an error JSON. Both replies use BridgeResponse.OK, so the page
 * tells them apart only by the JSON fields. callback must be a PageHost, or the cast throws
 * ClassCastException.
 */
package app.thirdlogin.web;

import android.os.Bundle;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.sdk.hybrid.account.login.core.LoginError;
import app.sdk.hybrid.account.login.core.LoginServiceRegistry;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;

/**
 * facebook第三方登录回调：将token或错误信息返回给js
 */
public final class FacebookLoginCallback implements LoginServiceRegistry {
    public final ThirdLoginJsBridge bridge;

    public final ResultReceiver callback;

    public FacebookLoginCallback(ThirdLoginJsBridge bridge, ResultReceiver callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        Logger.i("web-ThirdLoginJsBridge", "FB onLoginSuccess");
        ((PageHost) callback).sendResult(BridgeResponse.Companion.create(BridgeResponse.OK, this.bridge.buildTokenJson("facebook", "717", bundle), null, 2));
    }

    @Override
    public void onLoginError(LoginError error) {
        // A null error is logged with a null message, and buildErrorJson then returns an empty
        // JSON object, which is still sent to the page.
        LogBuilder.appendAndLog(LogBuilder.newBuilder("FB onLoginError: "), error != null ? error.message : null, "web-ThirdLoginJsBridge");
        ToastUtils toast = ToastUtils.INSTANCE;
        LogBuilder.showToast(BaseApplication.Companion, R.string.c1, toast);
        ((PageHost) callback).sendResult(BridgeResponse.Companion.create(BridgeResponse.OK, this.bridge.buildErrorJson("facebook", "717", error), null, 2));
    }
}
