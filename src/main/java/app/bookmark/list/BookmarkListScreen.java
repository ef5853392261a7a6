package app.bookmark.list;

import app.bookcollection.subject.select.CellListHost;

/**
 * The cell list host of a bookmark list: cell changes read and rewrite the cells of its view
 * model (owner.items) and have the rows rebuilt.
 */
public abstract class BookmarkListScreen implements CellListHost {
    public final BookmarkListViewModel owner;

    public BookmarkListScreen(BookmarkListViewModel owner) {
        this.owner = owner;
    }
}
