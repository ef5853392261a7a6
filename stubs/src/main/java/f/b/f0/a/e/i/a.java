/*
 * Stand-in for the maker's account SDK login response, under the short name the code uses (f.b.f0.a.e.i.a).
 */
package f.b.f0.a.e.i;

/** Response of a login request (user info in j). */
public class a extends f.b.f0.a.e.f.e {
}
