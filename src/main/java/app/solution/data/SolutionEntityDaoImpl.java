/*
 * Builds on a prepared INSERT OR REPLACE, a shared DELETE and a one-row query on item_id. Only six
 * columns are written and read. solutionItemEntity and errorCorrection never reach the table, so
 * an entity read back always has null and false there, the default constructor's values.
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

import java.util.List;

/**
 * Writes SolutionEntity rows, one transaction per insertAll call, and finds one by item id.
 */
public final class SolutionEntityDaoImpl implements SolutionEntityDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<SolutionEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public SolutionEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SolutionEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SolutionEntity value) {
                // Placeholders 1 to 6 follow the createQuery column order; itemId and
                // indexInResponse are primitives and are always bound as numbers.
                stmt.bindLong(1, value.autoId);
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }

                if (value.searchId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.searchId.longValue());
                }

                if (value.image == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.image);
                }

                stmt.bindLong(5, value.itemId);
                stmt.bindLong(6, (long) value.indexInResponse);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an autoId of 0 as NULL; OR REPLACE replaces a conflicting
                // row instead of failing.
                return "INSERT OR REPLACE INTO `SolutionEntity` (`auto_id`,`user_id`,`search_id`,`image`,`item_id`,`indexInResponse`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM SolutionEntity";
                return query;
            }
        };
    }

    public void insertAll(List<SolutionEntity> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts every element in one transaction, so a throw part way through rolls back the
            // whole list.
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

    public SolutionEntity getByItemId(long itemId) {
        // Has one placeholder, bound to itemId just below; the pooled query object is handed back
        // in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionEntity WHERE item_id = ?", 1);
        query.bindLong(1, itemId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws if the result lacks that column name, so a mismatch fails here
            // instead of reading the wrong column.
            int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int searchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int indexInResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse");
            // Returns null when no row matches, and the finally block still closes the cursor and
            // releases the query. With several matches only the first row is used, and the query
            // has no ORDER BY to fix which one that is.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The default constructor presets searchId to 0L and indexInResponse to -1; the row
            // values below overwrite both.
            SolutionEntity entity = new SolutionEntity();
            entity.autoId = cursor.getInt(autoIdIndex);
            entity.userId = cursor.getString(userIdIndex);
            // A NULL column becomes a null Long rather than 0.
            entity.searchId = cursor.isNull(searchIdIndex) ? null : Long.valueOf(cursor.getLong(searchIdIndex));
            entity.image = cursor.getString(imageIndex);
            entity.itemId = cursor.getLong(itemIdIndex);
            entity.indexInResponse = cursor.getInt(indexInResponseIndex);
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
