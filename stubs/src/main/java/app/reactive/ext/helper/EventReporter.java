/*
 * Stand-in for the native logging SDK's flush call, under the short host name the code uses
 * (app.reactive.ext.helper.EventReporter). The stand-in log writer (com.bytedance.android.alog.Alog)
 * writes straight to android.util.Log and buffers nothing, so there is nothing to flush.
 */
package app.reactive.ext.helper;

/** Flushes the native log buffer before crash collection reads the log files. */
public final class EventReporter {
    private EventReporter() {
    }

    /** Writes out buffered log lines; none are buffered here. */
    public static void flushAlog() {
    }
}
