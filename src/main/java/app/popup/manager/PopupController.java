/*
 * Has no members; the dispatcher casts every controller to UpdateDialogHandler.
 */
package app.popup.manager;

public interface PopupController {
}
