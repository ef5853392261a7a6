package app.solution.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Writes SolutionEntity rows, one transaction per insertAll call.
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
                // Only six columns are bound; solutionItemEntity and errorCorrection are not part
                // of this insert.
                stmt.bindLong(6, (long) value.indexInResponse);
            }

            @Override
            public String createQuery() {
                // nullif maps an autoId of 0 to NULL so the database assigns the key. OR REPLACE
                // overwrites rows that conflict on a unique key.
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
        // The list is inserted all or nothing. Without setTransactionSuccessful, endTransaction
        // rolls the inserts back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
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
            this.deleteAdapter.release(stmt);
        }
    }
}
