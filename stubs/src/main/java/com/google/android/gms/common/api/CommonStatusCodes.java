/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.common.api.CommonStatusCodes.
 */
package com.google.android.gms.common.api;

/** Status codes named by the callers. */
public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}
