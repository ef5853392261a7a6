/*
 * Replaces the stored bookmark rows with a given list. Inside one Room transaction on the cached
 * database, it deletes every row through the DAO's delete-all statement and then passes the list
 * to the bookmark syncer. run() does nothing if the cached database is null. The delete needs both
 * the syncer and the DAO present, while the hand-off needs only the syncer.
 */
package app.bookmark.list;

import app.bookmark.db.BookmarkItemDao;
import app.bookmark.db.BookmarkItemDaoImpl;
import app.bookmark.db.BookmarkSyncer;
import app.database.DatabaseCache;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

public final class PageDataNotifier implements Runnable {
  /**
   * Raw list handed to syncBookmarks unchanged after the delete.
   */
  public final List items;

  public PageDataNotifier(List list) {
    this.items = list;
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
        if (DatabaseCache.bookmarkSyncer != null) {
          BookmarkItemDao bookmarkItemDao = DatabaseCache.bookmarkItemDao;
          if (bookmarkItemDao != null) {
            // Clears the bookmark table inside its own transaction.
            BookmarkItemDaoImpl dao = (BookmarkItemDaoImpl) bookmarkItemDao;
            // Throws when run on the main thread unless main-thread queries are allowed, so this
            // task has to be submitted to a background executor.
            dao.__db.assertNotMainThread();
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
            // This begin nests inside runInTransaction's transaction, so the delete is committed
            // only when the outer one ends.
            dao.__db.beginTransaction();
            SupportSQLiteStatement frameworkStatement = (SupportSQLiteStatement) statement;
            try {
              frameworkStatement.executeUpdateDelete();
              dao.__db.setTransactionSuccessful();
            } catch (Throwable e) {
              // On failure the statement is handed back through release(statement) before the
              // exception is rethrown.
              dao.__db.endTransaction();
              dao.__preparedStmtOfDeleteAll.release(statement);
              throw e;
            }
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteAll.release(statement);
          }
        }
        BookmarkSyncer bookmarkSyncer = DatabaseCache.bookmarkSyncer;
        if (bookmarkSyncer != null) {
          bookmarkSyncer.syncBookmarks(true, PageDataNotifier.this.items);
        }
      }
    });
  }
}
