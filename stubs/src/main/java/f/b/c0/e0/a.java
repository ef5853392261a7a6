/*
 * Stand-in for the maker's HTTP client interceptor interface under the short name the code uses (f.b.c0.e0.a).
 */
package f.b.c0.e0;

/** Sees each request on its way out and may change it or its response. */
public interface a {
    f.b.c0.y<?> a(a_2 chain);

    /** The rest of the interceptor chain. */
    interface a_2 {
    }
}
