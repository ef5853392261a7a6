/*
 * Stand-in for the maker's account SDK user info, under the short name the code uses (f.q.b.f.a).
 */
package f.q.b.f;

/** A signed-in user: a user id, f user class, g mobile number. */
public class a {
    public long a;
    public int f;
    public String g;
}
