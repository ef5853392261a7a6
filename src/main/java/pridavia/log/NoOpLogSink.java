/*
 * Sink that drops every message; CameraLogger uses it until setSink installs another, so logging
 * prints nothing by default.
 */
package pridavia.log;

public class NoOpLogSink implements LogSink {
    @Override
    public void verbose(String tag, String message) {
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void warn(String tag, String message) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void error(String tag, String message) {
    }
}
