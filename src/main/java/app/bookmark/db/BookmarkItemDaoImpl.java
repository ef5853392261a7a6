package app.bookmark.db;

import i2.u.c;
import i2.u.h;
import i2.u.m;
import i2.w.a.f_2;

/**
 * Holds the statement texts for BookmarkItemEntity rows; BookmarkSyncer uses __db and the
 * insertion adapter directly.
 */
public final class BookmarkItemDaoImpl implements BookmarkItemDao {
    public final h __db;

    public final c<BookmarkItemEntity> __insertionAdapterOfBookmarkItemEntity;

    public final m __preparedStmtOfDeleteAll;

    public final m __preparedStmtOfDeleteById;

    public BookmarkItemDaoImpl(h database) {
        this.__db = database;
        this.__insertionAdapterOfBookmarkItemEntity = new c<BookmarkItemEntity>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key, so re-syncing a
                // bookmark updates it instead of failing.
                return "INSERT OR REPLACE INTO `BookmarkItemEntity` (`item_type`,`item_id`,`source_type`,`scene_type`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f_2 statement, BookmarkItemEntity entity) {
                // Bind indices 1 to 5 must follow the column order in the INSERT text above.
                statement.a(1, (long) entity.itemType);
                statement.a(2, entity.itemId);
                statement.a(3, (long) entity.sourceType);
                statement.a(4, (long) entity.sceneType);
                statement.a(5, entity.order);
            }
        };
        this.__preparedStmtOfDeleteAll = new m(database) {
            @Override
            public String c() {
                return "DELETE FROM BookmarkItemEntity";
            }
        };
        this.__preparedStmtOfDeleteById = new m(database) {
            @Override
            public String c() {
                // Both item_id and item_type must match, so equal ids under different types stay.
                return "DELETE FROM BookmarkItemEntity WHERE (item_id = ? AND item_type = ? )  ";
            }
        };
    }
}
