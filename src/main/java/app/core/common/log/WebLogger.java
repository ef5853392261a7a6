package app.core.common.log;

/**
 * Receives the web container's debug log lines.
 */
public interface WebLogger {
    void log(String tag, String message);
}
