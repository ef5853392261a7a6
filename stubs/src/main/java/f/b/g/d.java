/*
 * Stand-in for the maker's verification (captcha) SDK event-log callback, under the short name the code uses (f.b.g.d).
 */
package f.b.g;

import org.json.JSONObject;

/** Receives the SDK's log events (name and params); implemented by the app. */
public interface d {
    void a(String event, JSONObject params);
}
