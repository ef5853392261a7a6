/*
 * Stand-in for the RPC SDK's logger (common.sdk.rpc.log.RpcLogger). Writes through
 * java.util.logging, which works on the device and in plain JVM tests alike.
 */
package common.sdk.rpc.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The RPC SDK's log: messages below the set level are dropped. */
public final class RpcLogger {
    private static final Logger LOGGER = Logger.getLogger("rpc");
    private static volatile LogLevel logLevel = LogLevel.INFO;

    private RpcLogger() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void log(LogLevel level, String message) {
        if (level.ordinal() >= logLevel.ordinal()) {
            LOGGER.log(level == LogLevel.WARN ? Level.WARNING : Level.INFO, message);
        }
    }
}
