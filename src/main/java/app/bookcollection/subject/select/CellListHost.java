package app.bookcollection.subject.select;

/**
 * Host of the bookmark cell list; implemented by BookmarkListScreen.
 */
public interface CellListHost {
}
