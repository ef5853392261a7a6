/*
 * A marker interface with no methods, implemented by SlardarClient.
 */
package app.web.monitor.stat;

public interface Monitor {
}
