/*
 * Follows the same pattern as the other table access classes: a prepared INSERT OR REPLACE, a
 * shared DELETE and a full-table read sorted by timestamp. insertAll writes the list in one
 * transaction. getAllByTimestampDesc rebuilds every row into a new WatchHistoryEntity, setting all
 * five stored fields from the cursor.
 */
package app.solution.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads WatchHistoryEntity rows. The bind indexes 1 to 5 follow the createQuery column order.
 */
public final class WatchHistoryDaoImpl implements WatchHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WatchHistoryEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public WatchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WatchHistoryEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, WatchHistoryEntity value) {
                stmt.bindLong(1, value.autoId);
                stmt.bindLong(2, value.timeStamp);

                stmt.bindLong(3, value.type);

                stmt.bindLong(4, value.itemId);

                // pageCount is widened to long for binding, and the read path narrows it back with
                // getInt.
                stmt.bindLong(5, (long) value.pageCount);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an autoId of 0 as NULL; OR REPLACE replaces a conflicting
                // row instead of failing.
                return "INSERT OR REPLACE INTO `WatchHistoryEntity` (`auto_id`,`timestamp`,`history_type`,`item_id`,`page_count`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM WatchHistoryEntity";
                return query;
            }
        };
    }

    public void insertAll(List<WatchHistoryEntity> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A throw from any insert skips setTransactionSuccessful, so endTransaction rolls back
            // the whole list.
            this.insertionAdapter.insert(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public void deleteAll() {
        // One DELETE for the whole table; the statement is handed back for reuse afterwards.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally, so the shared statement is handed back even when the delete
            // throws.
            this.deleteAdapter.release(stmt);
        }
    }

    public List<WatchHistoryEntity> getAllByTimestampDesc() {
        // The query has no placeholders, so the count is 0. Rows with equal timestamps come back
        // in an order the query does not fix.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchHistoryEntity ORDER BY timestamp DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_type");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int pageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_count");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            List<WatchHistoryEntity> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (cursor.moveToNext()) {
                WatchHistoryEntity entity = new WatchHistoryEntity();
                entity.autoId = cursor.getInt(autoIdIndex);
                entity.timeStamp = cursor.getLong(timestampIndex);
                entity.type = cursor.getInt(typeIndex);
                entity.itemId = cursor.getLong(itemIdIndex);
                entity.pageCount = cursor.getInt(pageCountIndex);
                result.add(entity);
            }
            return result;
        } finally {
            // Closed and released even if a column lookup throws.
            cursor.close();
            query.release();
        }
    }
}
