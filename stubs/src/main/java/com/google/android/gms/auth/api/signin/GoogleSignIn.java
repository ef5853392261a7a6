/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.signin.GoogleSignIn.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Entry to Google sign-in. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
