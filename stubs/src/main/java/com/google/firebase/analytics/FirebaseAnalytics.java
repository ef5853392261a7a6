/*
 * Stand-in for Firebase Analytics (not served by any registry here): com.google.firebase.analytics.FirebaseAnalytics.
 * Analytics upload is not available: what is set is accepted and dropped.
 */
package com.google.firebase.analytics;

import android.content.Context;

/** Firebase Analytics entry; drops what it is given. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserId(String id) {
    }
}
