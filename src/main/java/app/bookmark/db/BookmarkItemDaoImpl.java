/*
 * Holds the Room database and the prebuilt statements for the BookmarkItemEntity table: an
 * insert-or-replace adapter and two delete statements. The interface exposes none of these, so
 * BookmarkSyncer reads the public fields directly and wraps the insertion adapter in its own
 * transaction.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkItemDaoImpl implements BookmarkItemDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<BookmarkItemEntity> __insertionAdapterOfBookmarkItemEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookmarkItemDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBookmarkItemEntity = new EntityInsertionAdapter<BookmarkItemEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing key overwrite that row
                // instead of raising a constraint error, so syncing the same bookmark again is
                // allowed.
                return "INSERT OR REPLACE INTO `BookmarkItemEntity` (`item_type`,`item_id`,`source_type`,`scene_type`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookmarkItemEntity entity) {
                // Indices are 1-based and must follow the column order of the INSERT above; the
                // entity's nested objects are not written to this table.
                statement.bindLong(1, (long) entity.itemType);
                statement.bindLong(2, entity.itemId);
                statement.bindLong(3, (long) entity.sourceType);
                statement.bindLong(4, (long) entity.sceneType);
                statement.bindLong(5, entity.order);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BookmarkItemEntity";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // item_id must be bound to the first placeholder and item_type to the second
                // before this shared statement runs.
                return "DELETE FROM BookmarkItemEntity WHERE (item_id = ? AND item_type = ? )  ";
            }
        };
    }
}
