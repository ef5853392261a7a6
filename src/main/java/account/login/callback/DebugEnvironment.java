package account.login.callback;

import app.passport.sdk.env.TestEnvironment;

/**
 * The test server environment the account SDK talks to on debug channels; requests to it go over
 * plain http.
 */
public class DebugEnvironment implements TestEnvironment {
}
