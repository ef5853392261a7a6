/*
 * Stand-in for the maker's HTTP client typed response under the short name the code uses (f.b.c0.y).
 */
package f.b.c0;

/** A response: the raw response a and the converted body b. */
public class y<T> {
    public final f.b.c0.c0.d a;
    public final T b;

    public y(f.b.c0.c0.d raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
