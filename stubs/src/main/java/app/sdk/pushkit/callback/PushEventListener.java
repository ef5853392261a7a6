/*
 * Stand-in for the push SDK's push statistics callback, under the renamed package the code uses (app.sdk.pushkit.callback.PushEventListener).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit.callback;

import android.content.Context;

import org.json.JSONObject;

/** Receives the push SDK's statistics events and logs, for the app to report. */
public interface PushEventListener {
    void reportEvent(Context context, String event, String category, String label, long value, long extValue, JSONObject extra);

    void reportLog(String logType, JSONObject log);
}
