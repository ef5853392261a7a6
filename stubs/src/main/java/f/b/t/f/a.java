/*
 * Stand-in for the maker's APM memory-monitor configuration, under the short name the code uses (f.b.t.f.a).
 */
package f.b.t.f;

/** Memory-monitor switches and thresholds: g/h switches, i/j/l limits, k a dump path. */
public final class a {
    public boolean g;
    public boolean h;
    public int i;
    public int j;
    public String k;
    public int l;
}
