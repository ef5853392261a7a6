/*
 * Stand-in for the maker's settings SDK fetch response, under the short name the code uses (f.b.w.a.b.g.b).
 */
package f.b.w.a.b.g;

import org.json.JSONObject;

/** Result of one settings fetch: success flag, the settings data, extra data and the context info string. */
public final class b {
    public boolean a;
    public d b;
    public JSONObject c;
    public String d;
}
