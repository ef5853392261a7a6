/*
 * Stand-in for the account SDK's monitor service type (app.passport.sdk.monitor.PassportMonitor).
 */
package app.passport.sdk.monitor;

/** The account SDK's monitor, looked up as a service. */
public interface PassportMonitor {
}
