package pollen.log;

import com.bytedance.common.utility.Logger;

public final class PollenLog {
    public static final PollenLog instance = new PollenLog();

    // Bit 8 in flags marks the throwable as omitted.
    public static void log(PollenLog pollenLog, String tag, String sub, String msg, Throwable e, int flags) {
        // Only the throwable is dropped; the message is still logged.
        if ((flags & 8) != 0) {
            e = null;
        }
        // For tag "share" and sub "ui" the logged tag is "Pollen:share:ui".
        String fullTag = pollenLog.formatTag(tag, sub);
        if (e != null) {
            Logger.e(fullTag, msg, e);
        } else {
            Logger.e(fullTag, msg);
        }
    }

    /**
     * Logs msg under "Pollen:tag:sub", with the throwable when one is given.
     */
    public final void log(String tag, String sub, String msg, Throwable e) {
        log(this, tag, sub, msg, e, 0);
    }

    public final String formatTag(String tag, String sub) {
        return "Pollen:" + tag + ":" + sub;
    }
}
