/*
 * Log helpers gated by the shared static flag enabled; when false, verbose and debug return before
 * formatting "<tag> msg".
 */
package app.net;

public class NetLogger {
    public static boolean enabled = false;

    public static final void verbose(String tag, String msg) {
        if (!enabled) {
            return;
        }
        String.format("<%s> %s", tag, msg);
    }

    public static final void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        String.format("<%s> %s", tag, msg);
    }
}
