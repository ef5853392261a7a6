/*
 * Loads bookmarks from the local Room database and emits them as a single page. For each scene
 * type, loadFirstPage reads that scene's bookmark rows and indexes them by item type and item id.
 * It then batch-loads the linked solution details (type 1), AI solutions (type 3) and PDF entries
 * (type 4) and attaches each to its row. Next it applies the subject filter, drops rows that have
 * no linked entity, merges the scenes and sorts by order, highest first. The work runs on the IO
 * scheduler and the page arrives on the main thread; any error becomes an empty page with error
 * code -1.
 */
package app.bookmark.repository;

import android.database.Cursor;

import app.bookmark.db.BookmarkItemDao;
import app.bookmark.db.BookmarkItemDaoImpl;
import app.bookmark.db.BookmarkItemEntity;
import app.bookmark.model.BookmarkPage;
import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;
import app.common.result.ExecutorHub;
import app.database.DatabaseCache;
import app.item.data.ItemActionEntity;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfDataSource;
import app.pdf.data.PdfEntity;
import app.pdf.data.PdfEntityDao;
import app.solution.data.AiSolutionEntity;
import app.solution.data.AiSolutionEntityDao;
import app.solution.data.AiSolutionEntityDaoImpl;
import app.solution.data.AiSolutionItemEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.room.util.CursorUtil;

/**
 * desc   : 从数据库缓存返回数据
 */
public final class BookmarkRepository implements BookmarkItemSource {
    /**
     * Scene types are read one after another. Each element is unboxed, so a null element or a null
     * array throws inside the load and produces the error page.
     */
    public final Integer[] sceneTypes;
    /**
     * Zero turns filtering off. Any other value keeps only items whose linked solution or PDF
     * subject equals it, plus every AI item when the value is 102.
     */
    public final int filterId;

    /**
     * Each subscription runs every query again. For each scene it reads the rows, indexes them,
     * attaches linked entities, filters and drops unlinked rows; it then merges and sorts across
     * scenes before emitting one page.
     */
    @Override
    public Observable<BookmarkPage> loadFirstPage() {
        // An exception thrown in this lambda reaches the emitter as an error, and
        // onErrorReturnItem below turns it into the error page.
        return Observable.<BookmarkPage>create(emitter -> {
            // Collects the surviving items of every scene before the final sort.
            final List<BookmarkItemEntity> results = new ArrayList<>();
            for (final Integer sceneTypeValue : sceneTypes) {
                final int sceneType = sceneTypeValue.intValue();
                // With no open database the scene is skipped, so a missing database gives an empty
                // page with no error rather than the error page.
                if (DatabaseCache.database != null) {
                    Integer sceneTypeKey = sceneType;
                    Integer filter = filterId;
                    // Maps item type to a map from item id to position in allResults. Because the
                    // values index allResults, that list must keep its order until the attach
                    // loops finish. For example, rows A(type 1, id 7), B(type 4, id 9), C(type 1,
                    // id 8) give type 1 mapping 7 to 0 and 8 to 2, and type 4 mapping 9 to 1.
                    final HashMap<Integer, HashMap<Long, Integer>> itemMap = new HashMap<>();
                    List<BookmarkItemEntity> allResults;
                    if (sceneTypeKey != null) {
                        BookmarkItemDao bookmarkItemDao = DatabaseCache.bookmarkItemDao;
                        if (bookmarkItemDao != null) {
                            int sceneTypeArg = sceneTypeKey;
                            // The DAO is cast to its generated implementation to reach its
                            // database. Any other implementation throws ClassCastException and
                            // ends in the error page.
                            BookmarkItemDaoImpl daoImpl = (BookmarkItemDaoImpl) bookmarkItemDao;
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BookmarkItemEntity WHERE scene_type = ? ORDER BY `order` DESC",
                                    1);
                            // Binds the scene type to the single placeholder; rows come back with
                            // the highest order first.
                            query.bindLong(1, sceneTypeArg);
                            // Throws when called on the main thread. subscribeOn below moves this
                            // work to the IO scheduler, so the check passes.
                            daoImpl.__db.assertNotMainThread();
                            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
                            try {
                                // Throws if a column is missing, which also ends in the error
                                // page.
                                int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
                                int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                                int sourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_type");
                                int sceneTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_type");
                                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                                allResults = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    BookmarkItemEntity item = new BookmarkItemEntity();
                                    item.setItemType(cursor.getInt(itemTypeIndex));
                                    item.setItemId(cursor.getLong(itemIdIndex));
                                    item.setSourceType(cursor.getInt(sourceTypeIndex));
                                    // order is the key that OrderComparator later uses to sort the
                                    // merged list.
                                    item.sceneType = cursor.getInt(sceneTypeIndex);
                                    item.order = cursor.getLong(orderIndex);
                                    allResults.add(item);
                                }
                            } finally {
                                cursor.close();
                                query.release();
                            }
                        } else {
                            // Without the DAO the scene has no rows; this null becomes an empty
                            // list further down.
                            allResults = null;
                        }
                    } else {
                        // Reads every row of every scene, in the same order and with the same
                        // column mapping as the branch above.
                        BookmarkItemDao bookmarkItemDao = DatabaseCache.bookmarkItemDao;
                        if (bookmarkItemDao != null) {
                            BookmarkItemDaoImpl daoImpl = (BookmarkItemDaoImpl) bookmarkItemDao;
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BookmarkItemEntity ORDER BY `order` DESC", 0);
                            daoImpl.__db.assertNotMainThread();
                            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
                            ArrayList<BookmarkItemEntity> allItems;
                            try {
                                int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
                                int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                                int sourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_type");
                                int sceneTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_type");
                                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                                allItems = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    BookmarkItemEntity item = new BookmarkItemEntity();
                                    item.setItemType(cursor.getInt(itemTypeIndex));
                                    item.setItemId(cursor.getLong(itemIdIndex));
                                    item.setSourceType(cursor.getInt(sourceTypeIndex));
                                    item.sceneType = cursor.getInt(sceneTypeIndex);
                                    item.order = cursor.getLong(orderIndex);
                                    allItems.add(item);
                                }
                            } finally {
                                cursor.close();
                                query.release();
                            }
                            allResults = allItems;
                        } else {
                            allResults = null;
                        }
                    }
                    if (allResults != null) {
                        // 构建item和id索引到map中
                        Iterator<BookmarkItemEntity> iterator = allResults.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            final BookmarkItemEntity item = iterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only after more than Integer.MAX_VALUE rows,
                            // and at that point throwIndexOverflow throws.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Integer itemType = item.itemType;
                            HashMap<Long, Integer> indexMap = itemMap.get(item.itemType);
                            // An inner map is created only when a row of that type is added. Every
                            // map in itemMap therefore holds at least one id, so the IN lists
                            // built below are never empty.
                            if (indexMap == null) {
                                indexMap = new HashMap<>();
                            }
                            // A repeated id of the same type overwrites its earlier position. Only
                            // the last such row gets the linked entity, and the earlier one is
                            // dropped by the unlinked-row pass below.
                            indexMap.put(item.itemId, index);
                            itemMap.put(itemType, indexMap);
                            index = nextIndex;
                        }
                    } else {
                        allResults = null;
                    }
                    // Only types 1, 3 and 4 get a linked entity. Rows of any other type keep all
                    // three links null and are removed by the unlinked-row pass.
                    for (final Integer uniqueId : itemMap.keySet()) {
                        if (uniqueId != null && uniqueId.intValue() == 1) {
                            // 题目
                            HashMap<Long, Integer> indexMap = itemMap.get(uniqueId);
                            if (indexMap != null) {
                                final Set<Long> keys = indexMap.keySet();
                                if (keys != null) {
                                    // HashMap key order is unspecified. That does no harm here
                                    // because results are matched back by id, not by position.
                                    final List<Long> ids = CollectionsKt.toList((Iterable) keys);
                                    if (ids != null) {
                                        SolutionItemDao solutionItemDao = DatabaseCache.solutionItemDao;
                                        Iterable entities;
                                        if (solutionItemDao != null) {
                                            // Looks up solution details for all type-1 ids in one
                                            // batch. Each returned detail is matched back to its
                                            // row by its itemId.
                                            entities = ((SolutionItemDaoImpl) solutionItemDao).findByItemIds(ids);
                                        } else {
                                            entities = null;
                                        }
                                        if (entities != null) {
                                            for (final SolutionDetail solutionDetail : (Iterable<SolutionDetail>) entities) {
                                                indexMap = itemMap.get(uniqueId);
                                                if (indexMap != null) {
                                                    // A detail whose itemId is not in the map gives a
                                                    // null position and is ignored.
                                                    Integer position = indexMap.get(solutionDetail.itemId);
                                                    if (position != null && allResults != null) {
                                                        BookmarkItemEntity item = allResults.get(position);
                                                        if (item != null) {
                                                            item.setSolutionItemEntity(solutionDetail);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (uniqueId != null && uniqueId.intValue() == 3) {
                            // AI解题
                            HashMap<Long, Integer> indexMap = itemMap.get(uniqueId);
                            if (indexMap != null) {
                                final Set<Long> keys = indexMap.keySet();
                                if (keys != null) {
                                    final List<Long> ids = CollectionsKt.toList((Iterable) keys);
                                    if (ids != null) {
                                        AiSolutionEntityDao aiSolutionEntityDao = DatabaseCache.aiSolutionDao;
                                        List<AiSolutionEntity> entities;
                                        if (aiSolutionEntityDao != null) {
                                            AiSolutionEntityDaoImpl daoImpl = (AiSolutionEntityDaoImpl) aiSolutionEntityDao;
                                            // Builds one placeholder per id. For example, ids [5,
                                            // 9] give IN (?,?), with 5 bound at index 1 and 9 at
                                            // index 2.
                                            StringBuilder builder = new StringBuilder("SELECT ").append("*").append(" FROM AiSolutionEntity WHERE formula_id IN (");
                                            int size = ids.size();
                                            StringUtil.appendPlaceholders(builder, size);
                                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
                                            int argIndex = 1;
                                            for (Long id : ids) {
                                                // A null id is bound as SQL NULL, which no IN
                                                // comparison matches.
                                                if (id == null) {
                                                    query.bindNull(argIndex);
                                                } else {
                                                    query.bindLong(argIndex, id.longValue());
                                                }
                                                argIndex++;
                                            }
                                            daoImpl.database.assertNotMainThread();
                                            Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
                                            try {
                                                int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_id");
                                                int formulaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formula_id");
                                                int formulaTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formula_text");
                                                int answerTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer_text");
                                                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                                                int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                                                int solutionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solutions");
                                                int itemActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_action");
                                                int collectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected");
                                                entities = new ArrayList<>(cursor.getCount());
                                                while (cursor.moveToNext()) {
                                                    int autoId = cursor.getInt(autoIdIndex);
                                                    // Nullable columns are checked with isNull first, so
                                                    // SQL NULL becomes a null Long rather than 0. A null
                                                    // formulaId then finds no position below.
                                                    Long formulaId = cursor.isNull(formulaIdIndex) ? null
                                                            : Long.valueOf(cursor.getLong(formulaIdIndex));
                                                    String formulaText = cursor.getString(formulaTextIndex);
                                                    String answerText = cursor.getString(answerTextIndex);
                                                    String image = cursor.getString(imageIndex);
                                                    Long createTime = cursor.isNull(createTimeIndex) ? null
                                                            : Long.valueOf(cursor.getLong(createTimeIndex));
                                                    String solutionsJson = cursor.getString(solutionsIndex);
                                                    // The solutions and item_action columns hold
                                                    // serialized text, which the DAO's converters turn
                                                    // into objects.
                                                    List<AiSolutionItemEntity> solutions =
                                                            daoImpl.solutionsConverter.fromJson(solutionsJson);
                                                    String itemActionJson = cursor.getString(itemActionIndex);
                                                    ItemActionEntity itemAction =
                                                            daoImpl.itemActionConverter.parseSolution(itemActionJson);
                                                    // Stored as an integer; any nonzero value means
                                                    // collected.
                                                    boolean collected = cursor.getInt(collectedIndex) != 0;
                                                    entities.add(new AiSolutionEntity(autoId, formulaId, formulaText,
                                                            answerText, image, createTime, solutions, itemAction,
                                                            collected));
                                                }
                                            } finally {
                                                cursor.close();
                                                query.release();
                                            }
                                        } else {
                                            entities = null;
                                        }
                                        if (entities != null) {
                                            for (final AiSolutionEntity aiFormula : entities) {
                                                indexMap = itemMap.get(uniqueId);
                                                if (indexMap != null) {
                                                    // AI results are matched to bookmarks by formulaId,
                                                    // which has to equal the bookmark's itemId.
                                                    Integer position = indexMap.get(aiFormula.formulaId);
                                                    if (position != null) {
                                                        int positionValue = position.intValue();
                                                        if (allResults != null) {
                                                            BookmarkItemEntity item = allResults.get(positionValue);
                                                            if (item != null) {
                                                                item.setAiFormula(aiFormula);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (uniqueId != null && uniqueId.intValue() == 4) {
                            // 专题
                            HashMap<Long, Integer> indexMap = itemMap.get(uniqueId);
                            if (indexMap != null) {
                                final Set<Long> keys = indexMap.keySet();
                                if (keys != null) {
                                    final List<Long> ids = CollectionsKt.toList((Iterable) keys);
                                    if (ids != null) {
                                        // Follows the same batch pattern as the AI branch, against
                                        // PdfEntity rows keyed by pdf_id. The DAO's database is
                                        // reached through its __db field.
                                        PdfEntityDao pdfEntityDao = (PdfEntityDao) DatabaseCache.pdfDao;
                                        List<PdfEntity> entities;
                                        if (pdfEntityDao != null) {
                                            PdfEntityDao daoImpl = pdfEntityDao;
                                            StringBuilder builder = new StringBuilder("SELECT ").append("*").append(" FROM PdfEntity WHERE pdf_id IN (");
                                            int size = ids.size();
                                            StringUtil.appendPlaceholders(builder, size);
                                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
                                            int argIndex = 1;
                                            for (Long id : ids) {
                                                if (id == null) {
                                                    query.bindNull(argIndex);
                                                } else {
                                                    query.bindLong(argIndex, id.longValue());
                                                }
                                                argIndex++;
                                            }
                                            daoImpl.__db.assertNotMainThread();
                                            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
                                            try {
                                                int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_id");
                                                int pdfIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_id");
                                                int pdfNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_name");
                                                int pdfSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_src");
                                                int collectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected");
                                                int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                                                int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                                                int gradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
                                                int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                                                entities = new ArrayList<>(cursor.getCount());
                                                while (cursor.moveToNext()) {
                                                    int autoId = cursor.getInt(autoIdIndex);
                                                    Long pdfId = cursor.isNull(pdfIdIndex) ? null
                                                            : Long.valueOf(cursor.getLong(pdfIdIndex));
                                                    String pdfName = cursor.getString(pdfNameIndex);
                                                    String pdfSrc = cursor.getString(pdfSrcIndex);
                                                    boolean collected = cursor.getInt(collectedIndex) != 0;
                                                    // subject stays null when the column is SQL NULL.
                                                    // The filter below then drops this PDF's bookmark
                                                    // whenever filterId is nonzero.
                                                    Integer subject = cursor.isNull(subjectIndex) ? null
                                                            : Integer.valueOf(cursor.getInt(subjectIndex));
                                                    boolean isNew = cursor.getInt(isNewIndex) != 0;
                                                    Integer grade = cursor.isNull(gradeIndex) ? null
                                                            : Integer.valueOf(cursor.getInt(gradeIndex));
                                                    Long groupId = cursor.isNull(groupIdIndex) ? null
                                                            : Long.valueOf(cursor.getLong(groupIdIndex));
                                                    entities.add(new PdfEntity(autoId, pdfId, pdfName, pdfSrc, collected,
                                                            subject, isNew, grade, groupId));
                                                }
                                            } finally {
                                                cursor.close();
                                                query.release();
                                            }
                                        } else {
                                            entities = null;
                                        }
                                        if (entities != null) {
                                            for (final PdfEntity pdfEntity : entities) {
                                                indexMap = itemMap.get(uniqueId);
                                                if (indexMap != null) {
                                                    // PDF results are matched to bookmarks by pdfId.
                                                    Integer position = indexMap.get(pdfEntity.pdfId);
                                                    if (position != null) {
                                                        int positionValue = position.intValue();
                                                        if (allResults != null) {
                                                            BookmarkItemEntity item = allResults.get(positionValue);
                                                            if (item != null) {
                                                                item.setPdfEntity(pdfEntity);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Runs after linking because the subjects come from the attached entities.
                    // Example with filterId 2: a type-1 item whose detail has subjectId 2 is kept,
                    // a type-4 item whose PDF subject is null is dropped, and every type-3 item is
                    // dropped.
                    if (filter != null && filter.intValue() != 0) {
                        if (allResults != null) {
                            final List<BookmarkItemEntity> filtered = new ArrayList<>();
                            for (final BookmarkItemEntity item : allResults) {
                                boolean success;
                                Integer subject;
                                switch (item.itemType) {
                                    case 1:
                                        SolutionDetail solutionDetail = item.solutionItemEntity;
                                        subject = solutionDetail != null ? solutionDetail.subjectId : null;
                                        success = Intrinsics.areEqual(subject, filter);
                                        break;
                                    case 3:
                                        // AI items are not checked for a subject. They all pass or
                                        // all fail, depending only on whether filterId is 102.
                                        success = filter.intValue() == 102;
                                        break;
                                    case 4:
                                        PdfEntity pdfEntity = item.pdfEntity;
                                        subject = pdfEntity != null ? pdfEntity.subject : null;
                                        success = Intrinsics.areEqual(subject, filter);
                                        break;
                                    // Other item types never pass a nonzero filter.
                                    default:
                                        success = false;
                                }
                                if (success) {
                                    filtered.add(item);
                                }
                            }
                            allResults = filtered;
                        } else {
                            allResults = null;
                        }
                    }
                    // Replaces a null list so the unlinked-row pass below can iterate it.
                    if (allResults == null) {
                        allResults = (List) EmptyList.INSTANCE;
                    }
                    // Items in this scene that lack all three linked entities are left out; the
                    // other items of the scene are kept.
                    final List<BookmarkItemEntity> clearErrorResults = new ArrayList<>();
                    for (final BookmarkItemEntity item : allResults) {
                        if (item.solutionItemEntity != null || item.aiFormula != null || item.pdfEntity != null) {
                            clearErrorResults.add(item);
                        }
                    }
                    allResults = clearErrorResults;
                    if (allResults == null) {
                        allResults = (List) EmptyList.INSTANCE;
                    }

                    if (allResults != null) {
                        // The query has already ordered each scene's items, but items from
                        // different scenes are interleaved only by the sort below.
                        results.addAll(allResults);
                    }
                }
            }

            // sortedWith returns a new list and sorts stably, so items with equal order keep the
            // scene order given by sceneTypes.
            final List resultList = CollectionsKt.sortedWith(results, new OrderComparator<>());
            // Mask 48 forces both error fields to null. Offset 0 and hasMore false mark this as
            // the only page.
            final BookmarkPage page = new BookmarkPage(true, resultList, 0L, false, null, null, 48);
            ObservableEmitter createEmitter = (ObservableEmitter) emitter;
            // Exactly one page is emitted, then the stream completes.
            createEmitter.onNext(page);
            createEmitter.onComplete();
        }).onErrorReturnItem(new BookmarkPage(true, EmptyList.INSTANCE, 0L, false, Integer.valueOf(-1), null, 32))
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BookmarkPage> loadPage(long offset) {
        return Observable.just(new BookmarkPage(true, EmptyList.INSTANCE, 0L, false, null, null, 48))
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The array is stored as given, not copied, so changes the caller makes to its elements show
     * up in later subscriptions.
     */
    public BookmarkRepository(Integer[] sceneTypes,
                              int filterId) {
        this.sceneTypes = sceneTypes;
        this.filterId = filterId;
    }
}
