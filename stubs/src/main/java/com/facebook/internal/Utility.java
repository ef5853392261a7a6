/*
 * Stand-in for the Facebook SDK's utility statics (com.facebook.internal.Utility): the two the code calls.
 */
package com.facebook.internal;

import android.net.Uri;

/** String helpers. */
public final class Utility {
    private Utility() {
    }

    /** The URI as a string, or null. */
    public static String getUriString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
