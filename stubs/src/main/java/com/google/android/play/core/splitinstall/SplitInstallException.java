/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.splitinstall.SplitInstallException.
 */
package com.google.android.play.core.splitinstall;

/** A failed split-install request, with its error code. */
public class SplitInstallException extends RuntimeException {
    /** Error code: the Play Store split-install service is not available. */
    public static final int NOT_AVAILABLE = -1;

    private final int errorCode;

    public SplitInstallException(int errorCode) {
        super("Split install error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
