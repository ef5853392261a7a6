package webview.monitor;

/**
 * Marker interface with no members.
 */
public abstract interface MonitorListener {}
