package app.feed.digg;

/**
 * Marker interface with no members declared.
 */
public interface DiggListener {
}
