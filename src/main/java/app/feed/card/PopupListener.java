package app.feed.card;

/**
 * Marker type; the callers here cast it to ItemActionCallback before use.
 */
public interface PopupListener {
}
