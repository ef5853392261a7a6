/*
 * Stand-in for the maker's account SDK base API response, under the short name the code uses (f.b.f0.a.e.f.b).
 */
package f.b.f0.a.e.f;

/** An account API response: a success, d error code, f error message. */
public class b {
    public boolean a;
    public int d;
    public String f;
}
