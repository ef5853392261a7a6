/*
 * Stand-in for the maker's tracking SDK parameter map, under the short name the code uses (f.l.a.b.e).
 */
package f.l.a.b;

import java.util.HashMap;

/** Tracking parameters; g holds them. */
public class e {
    public final HashMap<String, Object> g = new HashMap<>();
}
