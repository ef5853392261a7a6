package app.gecko.init;

import com.bytedance.common.utility.Logger;

/**
 * The web container framework's monitor log: lines go to the app log, debug lines only on debug
 * channels.
 */
public final class WebXMonitor {
    public final boolean debug;

    public WebXMonitor(boolean debug) {
        this.debug = debug;
    }

    public void log(String tag, String message) {
        if (debug) {
            Logger.d(tag, message);
        }
    }
}
