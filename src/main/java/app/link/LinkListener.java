package app.link;

/**
 * Told when a link in rendered text is tapped; text views that forbid link taps set none.
 */
public interface LinkListener {
}
