/*
 * Gates log messages by an enabled flag and a per-level bit mask, then passes them with a fixed
 * tag to a replaceable LogSink, which discards everything by default. The one-letter methods call
 * the matching level methods.
 */
package pridavia.log;

public class CameraLogger {
    // Bit mask of enabled levels: 1 verbose, 2 info, 4 error, 8 debug, 0x10 warn
    public byte level = 7;
    /**
     * When false, every level is dropped, whatever the mask holds.
     */
    public boolean enabled = true;
    public LogSink sink = new NoOpLogSink();

    public static final class Holder {
        public static final CameraLogger instance = new CameraLogger();
    }

    /**
     * The process-wide logger, as the camera classes reach it.
     */
    public static final CameraLogger INSTANCE = Holder.instance;

    /**
     * This logger, for callers that reach the level methods through it.
     */
    public final CameraLogger logger = this;

    public void e(String message) {
        error(message);
    }

    public void d(String message) {
        debug(message);
    }

    public void i(String message) {
        info(message);
    }

    public void v(String message) {
        verbose(message);
    }

    public void setSink(LogSink newSink) {
        // A null sink is ignored, so sink is never null and the level methods need no check.
        if (newSink != null) {
            sink = newSink;
        }
    }

    public void debug(String message) {
        if (enabled && (level & 8) != 0) {
            sink.debug("PridaVia", message);
        }
    }

    public void verbose(String message) {
        if (enabled && (level & 1) != 0) {
            sink.verbose("PridaVia", message);
        }
    }

    public void error(String message) {
        if (enabled && (level & 4) != 0) {
            sink.error("PridaVia", message);
        }
    }

    public void warn(String message) {
        if (enabled && (level & 0x10) != 0) {
            sink.warn("PridaVia", message);
        }
    }

    public void info(String message) {
        if (enabled && (level & 2) != 0) {
            sink.info("PridaVia", message);
        }
    }
}
