/*
 * Stand-in for the maker's account SDK defaults interface, under the short name the code uses (f.b.f0.a.o.c):
 * the test-environment type app.passport.sdk.env.TestEnvironment, which it extends.
 */
package f.b.f0.a.o;

/** Default settings the account SDK takes from the app; implemented by the app. */
public interface c extends app.passport.sdk.env.TestEnvironment {
}
