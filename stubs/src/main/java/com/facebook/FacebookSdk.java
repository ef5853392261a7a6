/*
 * Stand-in for the Facebook SDK entry (com.facebook.FacebookSdk).
 * Keeps the application id and context; there is no Facebook service behind it.
 */
package com.facebook;

import android.content.Context;

/** Facebook SDK setup. */
public final class FacebookSdk {
    private static volatile String applicationId;
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context != null ? context.getApplicationContext() : null;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
