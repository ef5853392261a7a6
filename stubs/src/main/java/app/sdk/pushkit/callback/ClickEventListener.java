/*
 * Stand-in for the push SDK's push click callback, under the renamed package the code uses (app.sdk.pushkit.callback.ClickEventListener).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit.callback;

import android.content.Context;

import app.sdk.pushkit.PushMessage;

import org.json.JSONObject;

/** Told when the user taps a push message; may return extra data for the click report. */
public interface ClickEventListener {
    JSONObject onPushClick(Context context, int from, PushMessage message);
}
