/*
 * Stand-in for the account SDK's test-environment type (app.passport.sdk.env.TestEnvironment); the
 * code also names it f.b.f0.a.o.c, which extends it.
 */
package app.passport.sdk.env;

/** The test server environment the account SDK is pointed at on debug channels; implemented by the app. */
public interface TestEnvironment {
}
