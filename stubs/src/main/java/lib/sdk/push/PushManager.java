/*
 * Stand-in for the push SDK's manager entry (lib.sdk.push.PushManager): gives the one push core.
 */
package lib.sdk.push;

/** Entry point of the push SDK. */
public final class PushManager {
    /** The one manager. */
    public static final PushManager instance = new PushManager();

    /** Writes the SDK's errors to the push log. */
    public final Logger logger = new Logger();

    private PushManager() {
    }

    /** The manager's logger. */
    public static final class Logger {
        public void error(String tag, String message) {
            lib.sdk.push.log.PushLogger.error(tag, message);
        }
    }

    public static Object getInstance() {
        return PushCore.INSTANCE;
    }
}
