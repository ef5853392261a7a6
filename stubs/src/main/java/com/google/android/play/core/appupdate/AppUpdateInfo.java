/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.appupdate.AppUpdateInfo.
 */
package com.google.android.play.core.appupdate;

/** Whether an app update is available, its install status and the allowed update types. */
public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** No update type is allowed while no update is offered. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
