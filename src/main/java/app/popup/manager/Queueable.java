package app.popup.manager;

/**
 * A popup request as the presenter tracks it: the one being shown, or the one a timeout or
 * dismiss check was posted for.
 */
public interface Queueable {
}
