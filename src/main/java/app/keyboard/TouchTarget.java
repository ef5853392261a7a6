package app.keyboard;

/**
 * Marker interface; it declares no members.
 */
public interface TouchTarget {
}
