/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.splitinstall.SplitInstallSessionState.
 */
package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.List;

/** State of a split-install session. */
public class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;

    public SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded,
                                    long totalBytesToDownload, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    /** The intent of a confirmation the user must give; none here. */
    public PendingIntent resolutionIntent() {
        // This stub always gives null, even for a session whose status asks for user confirmation,
        // whereas the library then gives the intent that starts that confirmation.
        return null;
    }
}
