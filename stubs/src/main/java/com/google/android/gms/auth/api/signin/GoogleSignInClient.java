/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.signin.GoogleSignInClient.
 * Google sign-in is not available here; nobody is signed in, so signing out succeeds at once.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;

/** Google sign-in client; not available. */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<Void> signOut() {
        return Task.forResult(null);
    }
}
