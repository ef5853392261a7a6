/*
 * Stand-in for the maker's account SDK API interface, under the short name the code uses (f.b.f0.a.e.e):
 * the account API passport.api.AccountApi, which it extends.
 */
package f.b.f0.a.e;

/** The account API; its implementation is f.b.f0.a.g.b. */
public interface e extends passport.api.AccountApi {
}
