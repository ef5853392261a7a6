/*
 * Receives tracked events, logs them, adds is_login through EventLogHelper and then sends them
 * with AppUtils.sendEvent.
 */
package app.integration;

import tracking.page.TrackableMarker;
import com.bytedance.common.utility.Logger;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogSender implements TrackableMarker {

  public static final EventLogSender INSTANCE = new EventLogSender();

  @Override
  public final void onEvent(String name, JSONObject json) throws JSONException {
    Logger.d("main-EventLogHelper", "name: " + name + ", json: " + json);

    // Must come before sendEvent so the sent JSON already carries is_login.
    EventLogHelper.INSTANCE.logEvent(name, json);

    AppUtils.sendEvent(name, json);
  }
}
