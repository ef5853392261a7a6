/*
 * Marker view type for the message detail screen; it declares no methods.
 */
package app.msgcenter.detail;

import app.base.ui.mvp.ViewMarker;

public interface MsgDetailView extends ViewMarker {
}
