/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.splitinstall.SplitInstallManagerFactory.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

/** Creates the split-install manager. */
public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager();
    }
}
