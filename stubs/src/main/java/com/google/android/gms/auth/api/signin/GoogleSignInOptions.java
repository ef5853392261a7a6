/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.signin.GoogleSignInOptions.
 */
package com.google.android.gms.auth.api.signin;

/** What a Google sign-in asks for. */
public class GoogleSignInOptions {
    /** Default options (the user's id and basic profile). */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    /** Builds options from a base. */
    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions base) {
            this.serverClientId = base.serverClientId;
            this.requestEmail = base.requestEmail;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
