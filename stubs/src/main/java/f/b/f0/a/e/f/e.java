/*
 * Stand-in for the maker's account SDK user-info response, under the short name the code uses (f.b.f0.a.e.f.e).
 */
package f.b.f0.a.e.f;

/** An account API response carrying the user info j. */
public class e extends b {
    public f.q.b.f.a j;
}
