/*
 * Stand-in for the maker's verification (captcha) SDK result callback, under the short name the code uses (f.b.g.b).
 */
package f.b.g;

import org.json.JSONObject;

/** Told how a verification ended: a(code, data) failed, b(code, data) passed; implemented by the app. */
public interface b {
    void a(int code, JSONObject data);

    void b(int code, JSONObject data);
}
