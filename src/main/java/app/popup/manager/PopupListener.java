/*
 * Marker interface; PopupPresenter implements it to join the dispatcher's listeners.
 */
package app.popup.manager;

public interface PopupListener {
}
