/*
 * Declares no methods, so it carries no behaviour of its own.
 */
package app.video.panel;

public interface PanelCallback {
}
