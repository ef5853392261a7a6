/*
 * Exposes an async bridge method that lets a web page start a Facebook or Google login, with
 * FacebookLoginCallback or GoogleLoginCallback sending the outcome back. thirdPartyAuth checks the
 * network, gets the login service and stores the handle that the service returns. onActivityResult
 * later hands the activity result to that handle and clears it. buildTokenJson and buildErrorJson
 * shape the JSON that those callbacks send to the page.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.toast.ToastUtils;
import app.sdk.hybrid.account.login.api.FacebookLoginService;
import app.sdk.hybrid.account.login.api.GoogleLoginService;
import app.sdk.hybrid.account.login.api.facebook.LoginHandle;
import app.sdk.hybrid.account.login.api.google.GoogleLoginHandle;
import app.sdk.hybrid.account.login.core.LoginError;
import app.sdk.hybrid.account.login.core.LoginResultCallback;
import app.sdk.hybrid.account.login.core.LoginServiceLoader;
import app.sdk.hybrid.account.login.facebookimpl.FacebookLoginServiceImpl;
import app.sdk.hybrid.account.login.googleimpl.GoogleLoginServiceImpl;
import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

/**
 * 第三方登录暴漏给Web
 *
 */
public final class ThirdLoginJsBridge implements ActivityCallbacks {
    /**
     * Pending Facebook login handle; it is set by thirdPartyAuth and cleared after
     * onActivityResult passes it any result not meant for Google.
     */
    public LoginHandle facebookRequest;

    /**
     * Pending Google login handle; it receives only results with request code 2300 and is cleared
     * once it has seen one.
     */
    public GoogleLoginHandle googleRequest;

    @BridgeMethod(
            privilege = "protected",
            sync = "ASYNC",
            value = "app.thirdPartyAuth"
    )
    public final void thirdPartyAuth$web_release(@BridgeParam ResultReceiver callback, @BridgeArg("platform") String platform) {
        // The hash tests only narrow the string switch, and equals decides. Any platform other
        // than facebook or google does nothing, and no result is sent to the page.
        int platformHash = platform.hashCode();
        if (platformHash != -1240244679) {
            if (platformHash == 497130182 && platform.equals("facebook")) {
                // With no network, a toast is shown and the method returns without sending any
                // result to the page.
                if (!AppUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
                    ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.a_m));
                    return;
                }

                Activity activity = ((PageHost) callback).getActivity();
                FacebookLoginCallback cb = new FacebookLoginCallback(this, callback);
                ArrayList<String> scope = CollectionsKt.arrayListOf(new String[]{"public_profile"});
                // If the service is missing, facebookRequest stays unchanged and the toast is the
                // same one a Facebook login error shows.
                FacebookLoginService service = LoginServiceLoader.getService(FacebookLoginService.class);
                if (service != null) {
                    facebookRequest = ((FacebookLoginServiceImpl) service).login(activity, scope, cb);
                    return;
                }

                ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.c1));
            }
        } else if (platform.equals("google")) {
            if (!AppUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
                ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.a_m));
                return;
            }

            Activity activity = ((PageHost) callback).getActivity();
            GoogleLoginCallback cb = new GoogleLoginCallback(this, callback);
            GoogleLoginService service = LoginServiceLoader.getService(GoogleLoginService.class);
            if (service != null) {
                googleRequest = ((GoogleLoginServiceImpl) service).login(activity, 1, cb);
                return;
            }

            ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.c5));
        }

    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.i("web-ThirdLoginJsBridge", "onActivityResult, requestCode: " + requestCode + ", resultCode:" + resultCode);
        // Request code 2300 goes to the Google handle, and every other code, even one from an
        // unrelated activity, goes to the Facebook handle.
        if (requestCode == 2300) {
            LoginResultCallback googleResult = googleRequest;
            if (googleResult != null) {
                googleResult.a(requestCode, resultCode, data);
            }

            // Clearing the handle after dispatch means it gets at most one result; a later result
            // finds null and is only logged.
            googleRequest = (GoogleLoginHandle) null;
        } else {
            LoginResultCallback facebookResult = facebookRequest;
            if (facebookResult != null) {
                facebookResult.a(requestCode, resultCode, data);
            }

            facebookRequest = (LoginHandle) null;
        }

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Returns an empty object when bundle is null. Otherwise it holds platform and platform_app_id
     * plus the token, read from access_token for facebook or from idToken, stored as
     * access_token_secret, for google. A missing key yields null, which JSONObject.put drops.
     */
    public final JSONObject buildTokenJson(String platform, String platformAppId, Bundle bundle) {
        try {
            JSONObject json = new JSONObject();
            if (bundle != null) {
                json.put("platform", platform);
                json.put("platform_app_id", platformAppId);
                int platformHash = platform.hashCode();
                if (platformHash != -1240244679) {
                    if (platformHash == 497130182 && platform.equals("facebook")) {
                        json.put("access_token", bundle.getString("access_token"));
                    }
                } else if (platform.equals("google")) {
                    json.put("access_token_secret", bundle.getString("idToken"));
                }
            }

            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns an empty object when error is null; otherwise it holds the error code with platform
     * and platform_app_id.
     */
    public final JSONObject buildErrorJson(String platform, String platformAppId, LoginError error) {
        try {
            JSONObject json = new JSONObject();
            if (error != null) {
                json.put("errorCode", error.errorCode);
                json.put("platform", platform);
                json.put("platform_app_id", platformAppId);
            }

            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked JSONException pass without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
