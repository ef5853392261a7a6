/*
 * Stand-in for the maker's network-quality estimate, under the short name the code uses (f.b.m.a.a.a.c.a.a).
 * No samples are taken here, so the value is unknown (-1).
 */
package f.b.m.a.a.a.c.a;

/** Network-quality estimate. */
public final class a {
    private a() {
    }

    /** Current bandwidth estimate in kbps, -1 when unknown. */
    public static double a() {
        return -1;
    }
}
