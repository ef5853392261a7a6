/*
 * Submitted to the IO executor by AddBookmarkTask after a successful add; it does nothing when the
 * cached database or the syncer is null.
 */
package app.bookmark.service;

import app.bookmark.db.BookmarkItemEntity;
import app.bookmark.db.BookmarkSyncer;
import app.database.DatabaseCache;

import androidx.room.RoomDatabase;

import java.util.Collections;

/**
 * Passes a single {@link BookmarkItemEntity} to the bookmark syncer inside a database transaction.
 */
public final class SingleItemNotifier implements Runnable {
  public final BookmarkItemEntity item;

  public SingleItemNotifier(BookmarkItemEntity item) {
    this.item = item;
  }

  @Override
  public final void run() {
    RoomDatabase mainThread = DatabaseCache.database;
    if (mainThread == null) {
      return;
    }
    mainThread.runInTransaction(new Runnable() {
      @Override
      public final void run() {
        BookmarkSyncer syncer = DatabaseCache.bookmarkSyncer;
        if (syncer != null) {
          // Wraps the entity in a one-element list and passes true, the same flag PageDataNotifier
          // uses for its full list.
          syncer.syncBookmarks(true, Collections.singletonList(SingleItemNotifier.this.item));
        }
      }
    });
  }
}
