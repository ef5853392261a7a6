/*
 * The three kinds of digg request, carried as the type field of DiggRequestData.
 */
package app.feed.digg;

public enum DiggAction {
    DO_DIGG,
    UNDO_DIGG,
    UPDATE_DIGG
}
