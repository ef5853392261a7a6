/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.install.InstallState.
 */
package com.google.android.play.core.install;

/** State of an in-app update install. */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
