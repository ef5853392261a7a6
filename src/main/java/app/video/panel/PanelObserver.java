/*
 * An empty interface: implementing it adds no methods to a class.
 */
package app.video.panel;

public interface PanelObserver {
}
