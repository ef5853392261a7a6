/*
 * Stand-in for the maker's network bandwidth sampler, under the short name the code uses (f.b.m.a.a.a.a).
 * No samples are taken here, so the bandwidth is unknown (-1).
 */
package f.b.m.a.a.a;

/** Bandwidth sampler; b() is the shared instance, a() the current estimate in kbps. */
public final class a {
    private static final a instance = new a();

    private a() {
    }

    public static a b() {
        return instance;
    }

    /** Current bandwidth estimate in kbps, -1 when unknown. */
    public double a() {
        return -1;
    }
}
