/*
 * Fetches bridge access keys from a remote auth endpoint and hands them to the bridge auth
 * manager. requestAuth checks the shared requesting and authorized flags, looks up the bridge
 * service and its lazy config, builds a JSON body of common app fields plus a deployment entry,
 * and enqueues an asynchronous call. The response callback passes the body to parseAuthResponse,
 * which stores and parses the keys for the configured deployment and marks the instance
 * authorized. Each early return, each callback and the catch block clear requesting so a later
 * call can try again. Exceptions thrown while setting up the request are reported as a requestAuth
 * error event with the elapsed time.
 */
package app.bridge.auth;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.js.auth.NewAuthRequestApi;

import app.sdk.bridge.core.BridgeConfig;
import app.sdk.bridge.core.BridgeLazyConfig;
import app.sdk.bridge.core.env.BridgeEvents;
import bridge.auth.manager.BridgeAuthManager;
import tracking.report.EventReporter;
import com.bytedance.retrofit2.RetrofitUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.HttpResponse;
import com.bytedance.retrofit2.ResponseCallback;
import app.common.result.JsonUtils;
import app.service.registry.ServiceRegistry;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequester {

    /**
     * True from the start of requestAuth until it gives up early, fails during setup or a callback
     * runs; while true, further calls return at once.
     */
    public volatile boolean requesting;
    /**
     * Set only by parseAuthResponse after a status 0 response with data and packages; nothing here
     * resets it, so once true every later requestAuth is a no-op.
     */
    public volatile boolean authorized;

    private AuthRequester() {
    }

    /**
     * Holder idiom: the nested class is initialized, and the single instance created, on first
     * access.
     */
    public static AuthRequester getInstance() {
        return AuthRequester.InstanceHolder.INSTANCE;
    }

    /**
     * 开始尝试请求权限
     */
    public void requestAuth() {
        if (authorized) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        // Used only to measure the time cost reported when setup throws.
        long start = System.currentTimeMillis();

        try {
            BridgeService serviceLoader = ServiceRegistry.findService(BridgeService.class);
            if (serviceLoader == null) {
                requesting = false;
                String message = "bridgeService == null";
                BridgeConfig config = BridgeEvents.getInstance();
                if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                    // The debug message is built but not printed.
                    String log = "" + " - " + message;
                }
                return;
            }

            BridgeLazyConfig bridgeLazyConfig = serviceLoader.initBridgeLazyConfig();
            if (bridgeLazyConfig == null) {
                requesting = false;
                String message = "bridgeLazyConfig == null";
                BridgeConfig config = BridgeEvents.getInstance();
                if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                    String log = "" + " - " + message;
                }
                return;
            }
            final String host = BridgeEvents.getInstance().host;
            // Both the auth manager's enabled switch and a non-empty host are required before any
            // network call is made.
            if (!BridgeAuthManager.Holder.INSTANCE.enabled || TextUtils.isEmpty(host)) {
                String message = "stop request,host:" + host;
                BridgeConfig config = BridgeEvents.getInstance();
                if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                    String log = "" + message;
                }
                requesting = false;
                return;
            }
            NewAuthRequestApi newAuthRequestApi = RetrofitUtils.createService(host, NewAuthRequestApi.class);
            // The same deployment name keys the request body and selects the access keys in the
            // response, so it is captured as final for the callback.
            final String deployment = bridgeLazyConfig.config.bridgeDeployment;
            JsonObject map = new JsonObject();
            map.add("common", getCommonJson(bridgeLazyConfig));
            map.add("deployment", getDeploymentJson(deployment));
            // The call runs asynchronously: requestAuth returns right after enqueue while
            // requesting is still true, and only the callbacks below clear it.
            newAuthRequestApi.requesAuthInfo(map).enqueue(new ResponseCallback<String>() {

                @Override
                public void onResponse(Call<String> call, final HttpResponse<String> response) {
                    BridgeConfig config = BridgeEvents.getInstance();
                    if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                        String log = "" + " - " + "";
                    }
                    // Cleared before parsing so that a malformed body, which throws inside
                    // parseAuthResponse, does not block later retries.
                    requesting = false;
                    String body = response.body;
                    try {
                        // A JSONException is only printed; authorized stays false and no error
                        // event is reported.
                        parseAuthResponse(body, deployment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    requesting = false;
                    String message = "" + t;
                    BridgeConfig config = BridgeEvents.getInstance();
                    if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                        String log = "" + " - " + message;
                    }
                }
            });
        } catch (Throwable e) {
            // This catch covers the synchronous setup only; failures delivered to onFailure are
            // not reported as events.
            requesting = false;
            String message = "" + e;
            BridgeConfig config = BridgeEvents.getInstance();
            if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                String log = "" + " - " + message;
            }
            JSONObject categoryObj = new JSONObject();
            JsonUtils.putValue(categoryObj, "auth_error_time_cost", System.currentTimeMillis() - start);
            JSONObject metricObj = new JSONObject();
            JsonUtils.putValue(metricObj, "error_msg", "" + e.getMessage());
            JsonUtils.putValue(metricObj, "error_code", 1);
            JsonUtils.putValue(metricObj, "event_type", "requestAuth");
            // The category object carries the elapsed milliseconds and the metric object carries
            // the message, error code 1 and the event type.
            EventReporter.report(1, "requestAuth", categoryObj, metricObj);
        }
    }

    public void parseAuthResponse(String body, String deployment) throws JSONException {
        if (TextUtils.isEmpty(body)) {
            BridgeConfig config = BridgeEvents.getInstance();
            if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                String log = "" + " - " + "auth 请求成功，但是内容为空";
            }
            return;
        }

        // Throws JSONException when the body is not a JSON object; callers must handle it.
        JSONObject jsonObject = new JSONObject(body);
        String message = jsonObject.optString("message");
        // optInt yields 0 when status is missing or not a number, so such a body takes the success
        // branch.
        int status = jsonObject.optInt("status");
        if (status == 0) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                BridgeConfig config = BridgeEvents.getInstance();
                if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                    String log = "" + " - " + "auth 请求成功，但是 data 为空";
                }
                return;
            }
            JSONObject packages = data.optJSONObject("packages");
            if (packages == null) {
                BridgeConfig config = BridgeEvents.getInstance();
                if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                    String log = "" + " - " + "auth 请求成功，但是 packages 为空";
                }
                return;
            }
            // Example: with deployment "prod" and body
            // {"status":0,"data":{"packages":{"prod":"k1"}}}, accessKeys is "k1".
            String accessKeys = packages.optString(deployment);
            BridgeAuthManager.Holder.INSTANCE.saveAccessKeys(accessKeys);
            BridgeAuthManager.Holder.INSTANCE.parseAccessKeys(accessKeys);
            authorized = true;
        } else {
            String content = "auth 请求成功，但是返回结果不 success，message = " + message + " status = " + status;
            BridgeConfig config = BridgeEvents.getInstance();
            if (Boolean.TRUE.equals(config != null ? config.isDebug() : null)) {
                String log = "" + " - " + content;
            }
        }
    }


    /**
     * Builds the "common" part of the request body from the app version and device id held in the
     * lazy config.
     */
    private JsonObject getCommonJson(BridgeLazyConfig bridgeLazyConfig) {
        JsonObject json = new JsonObject();
        json.addProperty("", bridgeLazyConfig.config.aid);
        json.addProperty("app_version", bridgeLazyConfig.config.appVersion);
        json.addProperty("device_id", bridgeLazyConfig.config.deviceId);
        json.addProperty("", 0);
        return json;
    }

    /**
     * Example: deployment "prod" gives {"prod":[{"local_version":0,"channel":""}]}, one entry
     * reporting local version 0.
     */
    private JsonObject getDeploymentJson(String deployment) {
        JsonObject main = new JsonObject();
        JsonArray array = new JsonArray();
        JsonObject config = new JsonObject();
        config.addProperty("local_version", 0);
        config.addProperty("channel", "");
        array.add(config);
        main.add(deployment, array);
        return main;
    }

    /**
     * Public holder whose static field is created when the class is first loaded; getInstance
     * reads it.
     */
    public static class InstanceHolder {
        public static final AuthRequester INSTANCE = new AuthRequester();
    }
}
