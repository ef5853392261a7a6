/*
 * Handles bridge calls that web pages make by name; each handler takes the page's ResultReceiver
 * and returns or sends a BridgeResponse. Synchronous handlers build their JSON or error message
 * and return it at once. fetch instead parses the URL, starts a Retrofit call and passes the
 * receiver to FetchCallback, which delivers the result later. Most handlers cast the receiver to
 * PageHost to reach the hosting Activity, and several act only when that Activity implements
 * JsBridgeCallback. Application-wide state comes from the BaseApplication singleton.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.main.sdk.ICommonApi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.applog.AppParams;
import app.base.BaseApplication;
import app.events.js.JsSendEvent;
import app.log.send.AppLogConfig;
import app.toast.ToastUtils;
import app.util.DisplayHelper;
import app.webview.bridge2.JsBridgeCallback;
import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.outline.text.builder.LogBuilder;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.ByteArrayBody;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.retrofit2.RetrofitUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class BasicBridge {
    /**
     * Returns app identity synchronously: a fixed app id under both appId and aid, the version
     * name under version and appVersion, device and install ids from AppLogConfig, and
     * statusBarHeight in raw pixels, unlike getSafetyArea, which converts to dp.
     */
    @BridgeMethod(
            value = "app.getAppInfo",
            sync = "SYNC",
            privilege = "protected"
    )
    public final BridgeResponse getAppInfo(@BridgeParam ResultReceiver receiver) throws JSONException {
        // Assigned inside the if condition below, so the lookup and the positive-id check happen
        // in one expression.
        int id;
        Logger.i("web-BasicBridge", "getAppInfo");

        JSONObject res = new JSONObject();
        String versionName = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
        res.put("appId", 2714);
        res.put("version", versionName);
        res.put("aid", 2714);
        res.put("appVersion", versionName);
        res.put("device_id", AppLogConfig.getDeviceId());
        res.put("install_id", AppLogConfig.getInstallId());

        Context context = BaseApplication.Companion.getInstance();
        int height = 0;
        // getIdentifier returns 0 when the platform dimen is not found, so height then stays 0, as
        // it does when there is no context.
        if (context != null && (id = context.getResources().getIdentifier("status_bar_height", "dimen", "android")) > 0) {
            height = context.getResources().getDimensionPixelSize(id);
        }
        res.put("statusBarHeight", height);

        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, res, null, 2);
    }

    /**
     * Returns safe-area margins in dp: top from the status bar dimen, bottom from the hosting
     * Activity's navigation bar, and left and right always 0.
     */
    @BridgeMethod(
            value = "getSafetyArea",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse onGotSafetyArea(@BridgeParam ResultReceiver receiver) throws JSONException {
        Context context = BaseApplication.Companion.getInstance();
        int height = 0;
        if (context != null) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height = context.getResources().getDimensionPixelSize(id);
            }
        }
        int heightDp = (int) DisplayHelper.pxToDp(context, (float) height);

        Logger.i("web-BasicBridge", "getSafetyArea, height:" + height + ", heightDp:" + heightDp);

        Activity activity = ((PageHost) receiver).getActivity();
        // With no hosting Activity, the bottom margin is 0.
        int height2 = activity != null ? DisplayHelper.getNavigationBarHeight(activity) : 0;
        // Divides by density and truncates without rounding, so 130 px at density 2.625 (49.52)
        // becomes 49, while the rounding in AreaBridge would give 50.
        int navigationHeightDp = (int) ((((float) height2) * 1.0f) / context.getResources().getDisplayMetrics().density);

        Logger.i("web-BasicBridge", "getSafetyArea, navigationBarHeight:" + height2 + ", navigationHeightDp:" + navigationHeightDp);

        JSONObject res = new JSONObject();
        res.put("marginTop", heightDp);
        res.put("marginBottom", navigationHeightDp);
        res.put("marginLeft", 0);
        res.put("marginRight", 0);

        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, res, null, 2);
    }

    /**
     * Copies content to the system clipboard as plain text with an empty label.
     */
    @BridgeMethod(
            value = "core.copy",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse addToClipboard(@BridgeParam ResultReceiver receiver, @BridgeArg("content") String content) {
        LogBuilder.log("addToClipboard, content:", content, "web-BasicBridge");

        Object systemService = BaseApplication.Companion.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service, or one of another type, becomes null; nothing is copied,
        // but the empty response is still returned.
        if (!(systemService instanceof ClipboardManager)) {
            systemService = null;
        }
        ClipboardManager clipboard = (ClipboardManager) systemService;
        if (clipboard != null) {
            // Any exception from setPrimaryClip is logged, and its message goes back to the page
            // in place of the empty response.
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText("", content));
            } catch (Exception e) {
                Logger.e("web-BasicBridge", "addToClipboard failed", e);
                return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, e.getMessage(), null, 2);
            }
        }

        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
    }

    /**
     * Runs an HTTP GET or POST for the page and answers only through the receiver, never with a
     * return value.
     */
    @BridgeMethod(
            value = "fetch",
            sync = "ASYNC",
            privilege = "protected"
    )
    public final void fetch(@BridgeParam ResultReceiver receiver,
            @BridgeArg(value = "url") String data,
            @BridgeArg(value = "method") String method,
            @BridgeArg(value = "headers") JSONObject headers,
            @BridgeArg(value = "body") String body) {
        Logger.i("web-BasicBridge", "fetch, data:" + data);
        Logger.d("web-BasicBridge", "fetch, method:" + method);
        Logger.d("web-BasicBridge", "fetch, headers:" + headers);
        Logger.d("web-BasicBridge", "fetch, body:" + body);

        List<Header> paramsList = new ArrayList<>();
        // Method names compare case-insensitively, so "GET" and "Get" both take the GET branch.
        boolean isGet = StringsKt.equals("get", method, true);
        String baseUrl = "";
        String path = "";
        try {
            URL url = new URL(data);
            // Splits the URL into a Retrofit base and a relative path: port 8443, path /a/b and
            // query x=1 give a base ending in ":8443/" and the path "/a/b?x=1"; with no explicit
            // port, getPort returns -1 and the port part is left out.
            baseUrl = url.getProtocol() + "://" + url.getHost() + (url.getPort() > 0 ? ":" + url.getPort() : "") + "/";
            StringBuilder sb = new StringBuilder();
            sb.append(url.getPath());
            sb.append(url.getQuery() != null ? "?" + url.getQuery() : "");
            path = sb.toString();

            // Header values are read with optString, so non-string values are sent in their string
            // form; this runs inside the try, so a failure here also ends in the error result
            // below.
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                paramsList.add(new Header(key, headers.optString(key)));
            }
        } catch (Exception e) {
            Logger.e("web-BasicBridge", "parse URL failed", e);
            ((PageHost) receiver).sendResult(BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, e.getMessage(), null, 2));
            return;
        }

        Logger.d("web-BasicBridge", "fetch, path:" + path + ", headers:" + paramsList + ", paramsMap:" + body);

        // The service is built for the parsed base URL, so each fetch can target a different host.
        ICommonApi api = RetrofitUtils.createService(baseUrl, ICommonApi.class);
        Call<String> client = null;
        if (isGet) {
            client = api.get(-1, path, paramsList, true);
        } else if (StringsKt.equals("post", method, true)) {
            // A null body is sent as null bytes; otherwise the string is UTF-8 encoded and
            // labelled as JSON.
            byte[] bytes = body != null ? body.getBytes(Charsets.UTF_8) : null;
            client = api.postData(-1, path,
                    new ByteArrayBody("application/json; charset=utf-8", bytes, new String[0]),
                    paramsList, true);
        }
        // Any method other than GET or POST leaves client null, so an "unsupported method" result
        // is sent and no request is made.
        if (client != null) {
            // FetchCallback keeps the receiver so it can send the HTTP outcome once the call
            // completes.
            client.enqueue(new FetchCallback(receiver));
        } else {
            ((PageHost) receiver).sendResult(BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, "unsupported method: " + method, null, 2));
        }
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON on the hosting Activity's window; it reports "get window
     * failed" when there is no Activity or window.
     */
    @BridgeMethod(
            value = "view.keepScreenOnOrOff",
            sync = "ASYNC",
            privilege = "public"
    )
    public final BridgeResponse keepScreenOnOrOff(@BridgeParam ResultReceiver receiver, @BridgeArg(value = "isScreenOn") boolean isScreenOn) {
        Logger.i("web-BasicBridge", "keepScreenOnOrOff: " + isScreenOn);

        Activity activity = ((PageHost) receiver).getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            if (isScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
        }
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, "get window failed", null, 2);
    }

    /**
     * Forwards depth and matchUrl to the host's reportStatus, which decides how the pop is done.
     */
    @BridgeMethod(
            value = "popWindow",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse onPopWindow(@BridgeParam ResultReceiver receiver,
            @BridgeArg("depth") int depth,
            @BridgeArg("matchUrl") String matchUrl) {
        Logger.i("web-BasicBridge", "onPopWindow, depth:" + depth + ", matchUrl:" + matchUrl);

        Activity activity = ((PageHost) receiver).getActivity();
        // A host that does not implement JsBridgeCallback is treated as absent and yields the
        // "handler is null" result.
        if (!(activity instanceof JsBridgeCallback)) {
            activity = null;
        }
        JsBridgeCallback handler = (JsBridgeCallback) activity;
        if (handler != null) {
            handler.reportStatus(Integer.valueOf(depth), matchUrl);
            return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
        }
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, "handler is null", null, 2);
    }

    /**
     * Passes url to the host's handleMessage, with the same JsBridgeCallback requirement as
     * popWindow.
     */
    @BridgeMethod(
            value = "pushWindow",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse onPushWindow(@BridgeParam ResultReceiver receiver, @BridgeArg("url") String url) {
        LogBuilder.log("onPushWindow, url:", url, "web-BasicBridge");

        Activity activity = ((PageHost) receiver).getActivity();
        if (!(activity instanceof JsBridgeCallback)) {
            activity = null;
        }
        JsBridgeCallback handler = (JsBridgeCallback) activity;
        if (handler != null) {
            handler.handleMessage(url);
            return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
        }
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, "handler is null", null, 2);
    }

    /**
     * Builds a TrackEvent named eventName carrying every field of dataJson and reports it; it
     * reports even when the host is not a JsBridgeCallback, passing a null TrackHandler.
     */
    @BridgeMethod(
            value = "teaLog",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse onTeaLog(@BridgeParam ResultReceiver receiver, @BridgeArg("eventName") String eventName, @BridgeArg("dataJson") JSONObject dataJson) {
        Logger.i("web-BasicBridge", "onTeaLog, eventName:" + eventName);
        Logger.d("web-BasicBridge", "onTeaLog, dataJson:" + dataJson);

        Activity activity = ((PageHost) receiver).getActivity();
        if (!(activity instanceof JsBridgeCallback)) {
            activity = null;
        }
        JsBridgeCallback handler = (JsBridgeCallback) activity;
        TrackHandler _trackHandler = handler != null ? handler.getTrackHandler() : null;
        TrackEvent event = TrackEvent.create(eventName);
        event.putAllJson(dataJson);
        EventReporter.report(_trackHandler, event);
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
    }

    /**
     * Posts the name and payload to the default EventBus for JsSendEvent subscribers and returns
     * at once, without waiting for delivery.
     */
    @BridgeMethod(
            value = "app.sendEvent",
            sync = "ASYNC",
            privilege = "public"
    )
    public final BridgeResponse sendEvent(@BridgeParam ResultReceiver receiver, @BridgeArg("eventName") String eventName, @BridgeArg("payload") JSONObject payload) {
        Logger.i("web-BasicBridge", "eventName: " + eventName);

        EventBus.getDefault().post(new JsSendEvent(eventName, payload));
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
    }

    /**
     * Hands type and data to the host's reportEvent only when the host implements
     * JsBridgeCallback; otherwise it does nothing but still returns the empty response.
     */
    @BridgeMethod(
            value = "setPageInfo",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse setPageInfo(@BridgeParam ResultReceiver receiver, @BridgeArg("type") String type, @BridgeArg("data") JSONObject data) {
        Logger.i("web-BasicBridge", "setPageInfo, type:" + type);
        Logger.d("web-BasicBridge", "setPageInfo, dataJson:" + data);

        Activity activity = ((PageHost) receiver).getActivity();
        if (!(activity instanceof JsBridgeCallback)) {
            activity = null;
        }
        JsBridgeCallback handler = (JsBridgeCallback) activity;
        if (handler != null) {
            handler.reportEvent(type, data);
        }
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
    }

    @BridgeMethod(
            value = "app.toast",
            sync = "SYNC",
            privilege = "public"
    )
    public final BridgeResponse showToast(@BridgeParam ResultReceiver receiver, @BridgeArg("content") String content) {
        LogBuilder.log("toastContent: ", content, "web-BasicBridge");
        // A null content shows no toast but still returns the empty response.
        if (content != null) {
            ToastUtils.instance.showWithAppContext(content);
        }
        return BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, (JSONObject) null, (String) null, 3);
    }
}
