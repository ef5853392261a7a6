/*
 * Stand-in for the RPC SDK's log level (common.sdk.rpc.log.LogLevel).
 */
package common.sdk.rpc.log;

/** RPC log levels, lowest first. */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN
}
