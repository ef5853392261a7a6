/*
 * Stand-in for the maker's account SDK login result model, under the short name the code uses (f.b.f0.a.i.a.f, written f_2).
 */
package f.b.f0.a.i.a;

/** Result of an SMS-code login: c error message, g verify token, m mobile, q user info. */
public class f_2 {
    public String c;
    public String g;
    public String m;
    public f.q.b.f.a q;
}
