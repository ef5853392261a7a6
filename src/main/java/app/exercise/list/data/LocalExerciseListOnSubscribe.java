/*
 * Loads the cached exercise list for a catalog. It reads the catalog's stored item ids, fetches
 * the matching solution details, and emits them in the stored order as one list followed by
 * completion. If the exercise DAO or the solution item DAO is missing, or there is no row, a null
 * id list, any detail not found, or an empty result, it emits an error instead.
 */
package app.exercise.list.data;

import android.database.Cursor;

import app.bookcatalog.ExerciseListDao;
import app.bookcatalog.ExerciseListDaoImpl;
import app.bookcatalog.ExerciseListEntity;
import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;
import app.database.DatabaseCache;
import app.item.data.SolutionDetail;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.room.util.CursorUtil;

public final class LocalExerciseListOnSubscribe<T> implements ObservableOnSubscribe<List<SolutionDetail>> {
    public final long catalogId;

    public LocalExerciseListOnSubscribe(long catalogId) {
        this.catalogId = catalogId;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<SolutionDetail>> emitter) {
        // The list stays empty on every failure path, and an empty list selects the error branch
        // at the end.
        List cached = new ArrayList();
        ExerciseListDao listDao = DatabaseCache.exerciseDao;
        if (listDao != null) {
            long catalogId = this.catalogId;
            ExerciseListDaoImpl listDaoImpl = (ExerciseListDaoImpl) listDao;
            // The query has one bound argument, the catalog id. Room pools the query object, and
            // it is released below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ExerciseListEntity WHERE catalog_id == ?", 1);
            query.bindLong(1, catalogId);
            // This call throws on the main thread. The reading repository subscribes on the IO
            // scheduler.
            listDaoImpl.database.assertNotMainThread();
            RoomDatabase database = listDaoImpl.database;
            Cursor cursor = DBUtil.query(database, query, false, null);
            ExerciseListEntity entity;

            try {
                // The column lookups throw if a column is missing. They sit inside the try, so the
                // cursor is still closed.
                int catalogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catalog_id");
                int itemListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_list");
                // Only the first matching row is read. Any further rows for the same catalog id
                // are ignored.
                if (cursor.moveToFirst()) {
                    long storedCatalogId = cursor.getLong(catalogIdIndex);
                    String itemList = cursor.getString(itemListIndex);
                    // The stored item_list text is turned into a list of ids by the DAO's list
                    // converter.
                    List<Long> itemIds = listDaoImpl.listConverter.fromJson(itemList);
                    entity = new ExerciseListEntity(storedCatalogId, itemIds);
                } else {
                    entity = null;
                }
            } finally {
                // The cursor is closed and the query released even when reading throws.
                cursor.close();
                query.release();
            }

            if (entity != null) {
                List<Long> itemIds = entity.itemList;
                if (itemIds != null) {
                    SolutionItemDao itemDao = DatabaseCache.solutionItemDao;
                    if (itemDao != null) {
                        List<SolutionDetail> details = ((SolutionItemDaoImpl) itemDao).findByItemIds(itemIds);
                        // The cache is only used when every stored item was found
                        if (!(details.size() == itemIds.size())) {
                            // For example, if 5 ids are stored and only 4 details are found, the
                            // details are dropped and the subscriber gets the error.
                            details = null;
                        }

                        if (details != null) {
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(details, 10));
                            // The map capacity is at least 16. For example, 10 details give a
                            // mapped capacity of 14, which is raised to 16.
                            Map detailsById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            Iterator<SolutionDetail> detailIterator = details.iterator();

                            while (detailIterator.hasNext()) {
                                SolutionDetail detail = detailIterator.next();
                                // If two details share an item id, the later one replaces the
                                // earlier.
                                detailsById.put(detail.itemId, detail);
                            }

                            // Keeps the order of the stored item ids
                            List ordered = new ArrayList();
                            Iterator idIterator = itemIds.iterator();

                            while (idIterator.hasNext()) {
                                // Ids are visited in stored order. An id with no detail is
                                // skipped, and an id stored twice adds its detail twice.
                                SolutionDetail detail = (SolutionDetail) detailsById.get(((Number) idIterator.next()).longValue());
                                if (detail != null) {
                                    ordered.add(detail);
                                }
                            }

                            cached.addAll(ordered);
                        }
                    }
                }
            }
        }

        // One list is emitted, then completion. A catalog whose stored id list is empty also ends
        // in the error.
        if (!cached.isEmpty()) {
            ObservableEmitter createEmitter = (ObservableEmitter) emitter;
            createEmitter.onNext(cached);
            createEmitter.onComplete();
        } else {
            RuntimeException error = new RuntimeException("db no cache");
            ((ObservableEmitter) emitter).onError(error);
        }

    }
}
