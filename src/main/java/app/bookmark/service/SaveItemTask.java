/*
 * Submitted to the IO executor by RemoveSuccessHandler; it reads the id and type through the
 * handler's task. Nothing happens when the cached database or the syncer is null, and the delete
 * is skipped when the DAO is null.
 */
package app.bookmark.service;

import app.bookmark.db.BookmarkItemDao;
import app.bookmark.db.BookmarkItemDaoImpl;
import app.database.DatabaseCache;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

/**
 * Runs after a successful removal: deletes the bookmark row with the removed item's
 * id and type inside a database transaction.
 */
public final class SaveItemTask implements Runnable {

    public final RemoveSuccessHandler handler;

    public SaveItemTask(RemoveSuccessHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        RoomDatabase mainHandler = DatabaseCache.database;
        if (mainHandler == null) {
            return;
        }
        mainHandler.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                if (DatabaseCache.bookmarkSyncer == null) {
                    return;
                }
                RemoveBookmarkTask task = handler.task;
                int collectType = task.itemType;
                long itemId = task.itemId;
                BookmarkItemDao bookmarkItemDao = DatabaseCache.bookmarkItemDao;
                if (bookmarkItemDao != null) {
                    BookmarkItemDaoImpl dao = (BookmarkItemDaoImpl) bookmarkItemDao;
                    // Throws on the main thread unless main-thread queries are allowed, so this
                    // task has to run on a background executor.
                    dao.__db.assertNotMainThread();
                    SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
                    // Placeholder 1 takes the item id and placeholder 2 the type; for item 42 of
                    // type 3, the statement gets 42 and then 3.
                    statement.bindLong(1, itemId);
                    statement.bindLong(2, collectType);
                    // Nests inside runInTransaction's transaction, so the delete is committed only
                    // when the outer one ends.
                    dao.__db.beginTransaction();
                    SupportSQLiteStatement frameworkStatement = (SupportSQLiteStatement) statement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                    } finally {
                        dao.__db.endTransaction();
                        dao.__preparedStmtOfDeleteById.release(statement);
                    }
                }
            }
        });
    }
}
