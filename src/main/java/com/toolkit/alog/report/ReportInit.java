package com.toolkit.alog.report;

/**
 * Sets up the upload of the app's log files, first thing at start. Log upload is not available
 * here: the logs stay on the device and nothing is sent.
 */
public final class ReportInit {

    private ReportInit() {
    }

    public static void init() {
    }
}
