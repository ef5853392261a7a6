/*
 * Stand-in for the maker's settings SDK settings data, under the short name the code uses (f.b.w.a.b.g.d).
 */
package f.b.w.a.b.g;

import org.json.JSONObject;

/** One set of settings values: a = the settings JSON, b = the second JSON part, c = the context info it came with. */
public final class d {
    public final JSONObject a;
    public final JSONObject b;
    public String c;

    public d(JSONObject settings, JSONObject extra) {
        this.a = settings;
        this.b = extra;
    }
}
