/*
 * Empty marker interface with no methods for implementers to supply.
 */
package app.base.ui.mvp;

public interface ViewMarker {
}
