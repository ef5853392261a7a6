/*
 * Stand-in for the maker's account SDK verify-flow state, under the short name the code uses (f.b.f0.a.f.b).
 */
package f.b.f0.a.f;

/** State of a verification flow, holding the request it belongs to in a. */
public final class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
