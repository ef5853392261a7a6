/*
 * Stand-in for the maker's account SDK typed API response, under the short name the code uses (f.b.f0.a.e.f.d).
 */
package f.b.f0.a.e.f;

/** An account API response carrying the result model j. */
public class d<T> extends b {
    public T j;
}
