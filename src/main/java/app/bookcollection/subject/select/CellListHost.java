package app.bookcollection.subject.select;

import app.bookmark.db.BookmarkItemEntity;

import java.util.List;

/**
 * Host of the bookmark cell list; implemented by BookmarkListScreen. Gets the new cell list when
 * a cell change replaced it.
 */
public interface CellListHost {
    void onItemsChanged(List<BookmarkItemEntity> list);
}
