/*
 * Stand-in for the maker's account SDK user info, under the short name the code uses (f.q.b.f.a): the
 * user info account.model.UserInfo, which it extends.
 */
package f.q.b.f;

/** A signed-in user: a user id, f user class, g mobile number. */
public class a extends account.model.UserInfo {
    public long a;
    public int f;
    public String g;
}
