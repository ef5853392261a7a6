/*
 * Stand-in for the maker's settings SDK service lookup, under the short name the code uses (f.b.w.a.a.a.c).
 * Hands on to the service manager stand-in (f.b.p.a.b).
 */
package f.b.w.a.a.a;

/** Looks up an optional service. */
public final class c {
    private c() {
    }

    /** The service implementing cls, or null when there is none. */
    public static <T> T a(Class<T> cls) {
        return f.b.p.a.b.d(cls);
    }
}
