/*
 * Stand-in for the maker's tracking SDK event builder, under the short name the code uses (f.l.a.b.a).
 */
package f.l.a.b;

/** A tracking event: its name and parameters (h). */
public class a {
    public final String g;
    public final e h = new e();

    private a(String name) {
        this.g = name;
    }

    /** A new event with the given name. */
    public static a a(String name) {
        return new a(name);
    }

    /** Adds a parameter. */
    public a a(String key, Object value) {
        h.g.put(key, value);
        return this;
    }
}
