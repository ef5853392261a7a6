/*
 * Routes push SDK events to the app's logging. reportEvent passes its arguments to
 * AppLogConfig.logEvent with a fixed false flag and ignores the context, and reportLog forwards to
 * AppUtils.sendEvent.
 */
package push.init;

import android.content.Context;

import app.log.send.AppLogConfig;
import app.util.AppUtils;
import app.sdk.pushkit.callback.PushEventListener;

import org.json.JSONObject;

public final class PushStatsReporter implements PushEventListener {
    @Override
    public void reportEvent(Context context, String str, String str2, String str3, long j, long j2, JSONObject jSONObject) {
        AppLogConfig.logEvent(str, str2, str3, j, j2, false, jSONObject);
    }

    @Override
    public void reportLog(String str, JSONObject jSONObject) {
        AppUtils.sendEvent(str, jSONObject);
    }
}
