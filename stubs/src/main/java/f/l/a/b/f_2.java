/*
 * Stand-in for the maker's tracking SDK page info, under the short name the code uses (f.l.a.b.f_2).
 */
package f.l.a.b;

/** The page an event happens on: its name and parameters (h). */
public class f_2 {
    public final String g;
    public final e h = new e();

    private f_2(String pageName) {
        this.g = pageName;
    }

    /** Page info for the page name. */
    public static f_2 a(String pageName) {
        return new f_2(pageName);
    }

    /** Adds a page parameter. */
    public f_2 a(String key, Object value) {
        h.g.put(key, value);
        return this;
    }
}
