/*
 * Marker interface with no members, which BaseMonitorStat casts to MonitorSession.
 */
package webview.monitor;

public abstract interface MonitorContext {}
