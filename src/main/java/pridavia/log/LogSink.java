package pridavia.log;

/**
 * CameraLogger always passes the tag "PridaVia" along with the message.
 */
public interface LogSink {
    void verbose(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void debug(String tag, String message);

    void error(String tag, String message);
}
