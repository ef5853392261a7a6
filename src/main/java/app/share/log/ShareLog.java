package app.share.log;

import com.bytedance.common.utility.Logger;

/**
 * The share flows' log: which channel, which step, what happened, and the error if any.
 */
public final class ShareLog {
    public static final ShareLog INSTANCE = new ShareLog();

    private ShareLog() {
    }

    public void log(String channel, String action, String message, Throwable error) {
        Logger.w("ShareLog", channel + " " + action + ": " + message, error);
    }

    /** log with the error left out when bit 8 of mask is set. */
    public static void log$default(ShareLog log, String channel, String action, String message, Throwable error, int mask) {
        log.log(channel, action, message, (mask & 8) != 0 ? null : error);
    }
}
