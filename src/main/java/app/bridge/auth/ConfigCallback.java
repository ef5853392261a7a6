/*
 * Handles the HTTP response of a config request. It parses the body into a ConfigResult, hands it
 * or null to the LoadCallback, and reports an event carrying the time elapsed since startTime.
 * Status 0 marks success, 2 a transport failure, and 3 an empty, malformed or unsuccessful body.
 */
package app.bridge.auth;

import bridge.auth.manager.AuthManagerBase;
import tracking.report.EventReporter;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.HttpResponse;
import com.bytedance.retrofit2.ResponseCallback;
import app.common.result.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCallback implements ResponseCallback<String> {

    public final AuthManagerBase.LoadCallback callback;

    public final long startTime;


    /**
     * startTime must be a System.currentTimeMillis value, since each report subtracts it from the
     * current time.
     */
    public ConfigCallback(final ConfigHandlerBase instanceRef, final AuthManagerBase.LoadCallback callback, final long startTime) {
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The callback runs before reporting, so the page gets its reply even if building or
        // sending the event throws.
        callback.onResult(null);
        JSONObject metric = new JSONObject();
        JsonUtils.putValue(metric, "config_failure_time_cost", System.currentTimeMillis() - startTime);
        JSONObject extraMap = new JSONObject();
        JsonUtils.putValue(extraMap, "error_msg", "config_failure: " + t.getMessage());
        JsonUtils.putValue(extraMap, "error_code", 2);
        JsonUtils.putValue(extraMap, "event_type", "requestConfig");
        EventReporter.report(2,"requestConfig",metric,extraMap);

    }

    @Override
    public void onResponse(Call<String> call, HttpResponse<String> response) {
        boolean noResponse = false;
        ConfigResult result = null;
        String body = response.body;
        // A null or empty body skips parsing and goes straight to the status 3 report.
        if (body == null || body.length() == 0) {
            noResponse = true;
        }
        if (!noResponse) {
            try {
                JSONObject data = new JSONObject(body);
                // The body counts only when message equals success and a data object is present;
                // e.g. {"message":"success","data":{"call":["a.b"]}} yields calls [a.b] with empty
                // info and event lists.
                if (ConfigJsonUtils.isSuccess(data)) {
                    JSONObject d = data.optJSONObject("data");
                    if (d != null) {
                        result = new ConfigResult();
                        ConfigJsonUtils.copyStrings(d.optJSONArray("call"), result.calls);
                        ConfigJsonUtils.copyStrings(d.optJSONArray("info"), result.infos);
                        ConfigJsonUtils.copyStrings(d.optJSONArray("event"), result.events);
                        // copyStrings drops blank items, so each list may be shorter than its
                        // array.
                        callback.onResult(result);
                        JSONObject metric = new JSONObject();
                        JsonUtils.putValue(metric, "config_success_time_cost", System.currentTimeMillis() - startTime);
                        JSONObject extraMap = new JSONObject();
                        JsonUtils.putValue(extraMap, "error_msg", "config success");
                        EventReporter.report(0,"requestConfig",metric,extraMap);
                        return;
                    }
                }
            } catch (JSONException e) {
                // Invalid JSON is printed and then handled like an empty body.
                e.printStackTrace();
            }
        }
        // Every non-success path ends here with one null result and one status 3 event.
        callback.onResult(null);
        JSONObject metric = new JSONObject();
        JsonUtils.putValue(metric, "config_failure_time_cost", System.currentTimeMillis() - startTime);
        JSONObject extraMap = new JSONObject();
        JsonUtils.putValue(extraMap, "error_msg", "config success empty");
        EventReporter.report(3,"requestConfig",metric,extraMap);

    }
}
