/*
 * Routes scan logs through a replaceable static sink. The default sink discards every message, so
 * nothing is output until the sink is reassigned.
 */
package qrcode.scan;

/**
 * 日志打印
 */
public class ScanLogger {
    public static LogSink sink = new LogSink() {
        @Override
        public void info(String tag, String message) {

        }

        @Override
        public void error(String tag, String message) {

        }

        @Override
        public void debug(String tag, String message) {

        }

    };
    /**
     * Plain log calls go to the sink's info level.
     */
    public static void log(String tag, String message) {
        ScanLogger.sink.info(tag, message);
    }
    public static void logError(String tag, String message) {
        ScanLogger.sink.error(tag, message);
    }
    public static void logDebug(String tag, String message) {
        ScanLogger.sink.debug(tag, message);
    }

    public interface LogSink {

        void info(String tag, String message);

        void error(String tag, String message);

        void debug(String tag, String message);
    }


}
