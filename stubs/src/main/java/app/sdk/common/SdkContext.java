/*
 * Stand-in for the maker's SDK common context holder, under the renamed package the code uses
 * (app.sdk.common.SdkContext).
 */
package app.sdk.common;

import android.content.Context;

/** The application context the SDKs work with; set when the app starts its monitor. */
public final class SdkContext {
    public static volatile Context context;

    private SdkContext() {
    }
}
