/*
 * Stand-in for the maker's JS-bridge SDK call result, under the short name the code uses (f.b.f0.b.q.b).
 */
package f.b.f0.b.q;

import org.json.JSONObject;

/** Result of a bridge call: success with data, or an error message. */
public class b {
    public final boolean a;
    public final JSONObject b;
    public final String c;

    private b(boolean success, JSONObject data, String message) {
        this.a = success;
        this.b = data;
        this.c = message;
    }

    /** A successful result with the data (may be null). */
    public static b a(JSONObject data) {
        return new b(true, data, null);
    }

    /** A failed result with the message (may be null). */
    public static b a(String message) {
        return new b(false, null, message);
    }
}
