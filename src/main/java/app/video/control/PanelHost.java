/*
 * Declares no methods; VideoConfig holds an instance in its panelHost field.
 */
package app.video.control;

public interface PanelHost {
}
