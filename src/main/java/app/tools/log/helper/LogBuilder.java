package app.tools.log.helper;

import com.bytedance.common.utility.Logger;

/**
 * Debug log line of the bridge auth code: the message goes under the tag after a separator.
 */
public final class LogBuilder {

    private LogBuilder() {
    }

    public static void log(String tag, String separator, String message) {
        Logger.d(tag, separator + message);
    }
}
