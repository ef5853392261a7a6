/*
 * Exposes one bridge call under two names that tells a page which bridge methods its origin may
 * use. The call reads a client id from the call's parameters and takes the page's URL and host. It
 * then either answers at once or asks the inherited authManager to load the allowed call, info and
 * event lists. When that load does not return a result, a ConfigResultCallback built around the
 * same page host sends the reply. The result object carries code 1 with data or code 0 when the
 * request cannot be validated.
 */
package app.bridge.auth;

import android.net.Uri;
import android.text.TextUtils;

import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import bridge.auth.manager.AuthManagerBase;
import bridge.auth.manager.CacheEntry;
import bridge.auth.manager.ConfigRequest;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import app.util3.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigBridgeModule extends ConfigRequest<String, ConfigResult> {

    public ConfigBridgeModule() {
        super(new ConfigJsonUtils());
    }

    /**
     * Registered under a second bridge name and handled exactly like config by direct delegation.
     */
    @BridgeMethod(value = "app.config", privilege = "public")
    public void appConfig(@BridgeParam ResultReceiver resultReceiver, @BridgeArg("__all_params__") JSONObject jsonObject) {
        config(resultReceiver, jsonObject);
    }

    @BridgeMethod(value = "config", privilege = "public")
    public void config(@BridgeParam ResultReceiver resultReceiver, @BridgeArg("__all_params__") JSONObject jsonObject) {
        BridgeResponse response = null;
        JSONObject result = new JSONObject();
        // Only a PageHost can receive the reply, so a null or non-PageHost receiver gets no
        // response at all.
        if (resultReceiver == null) {
            return;
        }
        if (!(resultReceiver instanceof PageHost)) {
            return;
        }
        try {
            // validateClient returns false when the reply is left to the ConfigResultCallback, so
            // nothing is sent here in that case.
            if (!validateClient((PageHost) resultReceiver, jsonObject, result)) {
                // the response is sent later by ConfigResultCallback
                return;
            }
            // A true return means result already holds the code, so it is sent as success even
            // when the code is 0.
            response = BridgeResponse.FACTORY.create(result, "success");
            ((PageHost) resultReceiver).sendResult(response);
            return;
        } catch (Exception e) {
            // answer with an error response below
        }
        // Reached only when validateClient throws; whatever result holds so far is sent with an
        // error status.
        response = BridgeResponse.FACTORY.create("error", result);
        ((PageHost) resultReceiver).sendResult(response);
    }

    /**
     * Returns true when data2 is ready to send and false when the reply is left to the callback;
     * the do-while(false) lets each missing input break out to the code 0 path.
     */
    public final boolean validateClient(PageHost resultReceiver, JSONObject jsonObject, JSONObject data2) throws JSONException {
        String clientId = null;
        String host = null;
        String requestUrl = null;
        do {
            // client_id takes precedence, and clientID is read only when client_id is absent, so
            // an empty client_id is not replaced and ends in code 0.
            if (jsonObject != null) {
                if (jsonObject.has("client_id")) {
                    clientId = jsonObject.optString("client_id");
                } else {
                    clientId = jsonObject.optString("clientID");
                }
            }
            if (TextUtils.isEmpty(clientId)) {
                break;
            }
            requestUrl = resultReceiver.getUrl();
            if (TextUtils.isEmpty(requestUrl)) {
                break;
            }
            // A parse failure falls through to code 0; host may still be null for a URL without a
            // host part.
            try {
                host = Uri.parse(requestUrl).getHost();
            } catch (Exception e) {
                break;
            }

            // A URL the current filter allows gets code 1 with no lists; the base
            // ConfigPrivilegeChecker denies every URL, so this path needs a subclass installed
            // through setFilter.
            ConfigPrivilegeChecker checker = PrivilegeManager.instance.getFilter();
            if (checker != null && checker.isUrlAllowed(requestUrl)) {
                data2.put("code", 1);
                return true;
            }
            // Only http and https pages, with an auth manager present, reach the loader; other
            // schemes fall through to code 0.
            if (!CommonUtils.isNullOrEmpty(requestUrl) && (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) && authManager != null) {
                Map<String, String> params = new HashMap<>(2);
                params.put("partner_domain", host);
                params.put("client_id", clientId);
                ConfigResult config = authManager.loadConfig(requestUrl, params, new ConfigResultCallback(resultReceiver));
                if (config == null && resultReceiver.getContext() != null) {
                    return false;
                }
                // A non-null result is copied straight into the reply, e.g. calls [page.close]
                // becomes call [page.close] with code 1.
                if (config != null) {
                    data2.put("call", config.calls);
                    data2.put("info", config.infos);
                    data2.put("event", config.events);
                    data2.put("code", 1);
                    return true;
                }
                return false;
            }
        } while (false);

        // A missing client id or URL, a failed parse or an unsupported scheme all end here, and
        // code 0 is still returned as true.
        data2.put("code", 0);
        return true;
    }

    /**
     * Delivers a loaded result to the page that asked for it; receiver is cast to PageHost when
     * sending, which holds when it was built from the PageHost in validateClient.
     */
    public static class ConfigResultCallback extends AuthManagerBase.LoadCallback {

        public ResultReceiver receiver;

        public ConfigResultCallback(ResultReceiver resultReceiver) {
            this.receiver = resultReceiver;
        }

        @Override
        public void onResult(CacheEntry result) {
            BridgeResponse response = null;
            JSONObject data = new JSONObject();
            // The cast expects the loader to deliver ConfigResult or null; any other CacheEntry
            // subclass throws ClassCastException here.
            ConfigResult bridgeMethods = (ConfigResult) result;
            super.onResult(result);
            do {
                if (receiver == null) {
                    break;
                }
                // A null entry means the load failed, so the page gets an error response with an
                // empty data object.
                if (bridgeMethods != null) {
                    try {
                        data.put("call", bridgeMethods.calls);
                        data.put("info", bridgeMethods.infos);
                        data.put("event", bridgeMethods.events);
                        data.put("code", 1);
                    } catch (JSONException e) {
                        // keys are non-null, so put does not fail here
                    }
                    response = BridgeResponse.FACTORY.create(data, "success");
                    ((PageHost) receiver).sendResult(response);
                    break;
                }
                response = BridgeResponse.FACTORY.create("error", data);
                ((PageHost) receiver).sendResult(response);
            } while (false);
        }
    }
}
