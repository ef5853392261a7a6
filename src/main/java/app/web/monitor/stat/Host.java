/*
 * A marker interface with no methods; BaseReporter casts its Host to WebViewMonitor.
 */
package app.web.monitor.stat;

public interface Host {
}
