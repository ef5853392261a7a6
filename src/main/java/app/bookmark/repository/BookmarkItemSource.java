/*
 * Loads bookmark items as observable pages, from the start or from an offset.
 */
package app.bookmark.repository;

import app.bookmark.model.BookmarkPage;

import io.reactivex.Observable;

public interface BookmarkItemSource {
    Observable<BookmarkPage> loadFirstPage();
    Observable<BookmarkPage> loadPage(long offset);
}
