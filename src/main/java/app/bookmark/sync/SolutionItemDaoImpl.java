/*
 * Maps SolutionDetail objects to rows of the SolutionItemEntity table and back, using Room's
 * low-level statement and cursor classes. Writes go through insertAll, which runs the insertion
 * adapter inside one transaction; the adapter's bind fills 29 placeholders in the same order as
 * the column list of its INSERT OR REPLACE statement. Reads by one id or by a list of ids look up
 * column indexes by name, then rebuild each object field by field. Along the way, 0/1 integers
 * become Boolean, SQL NULL becomes a null wrapper, and two text columns are turned back into
 * objects through the shared converters. The ten bundler columns are written as a group and read
 * back as one nullable embedded object.
 */
package app.bookmark.sync;

import android.database.Cursor;

import app.ai.solution.converter.SolutionJsonConverter;
import app.ai.solution.converter.StringListConverter;
import app.item.data.ItemBundlerEntity;
import app.core.main.db.solution.SolutionItemDao;
import app.item.data.SolutionDetail;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;

/**
 * Implements SolutionItemDao by hand. Every read and write in this class must keep the column
 * names, bind positions and converter pairs in step with one another.
 */
public final class SolutionItemDaoImpl implements SolutionItemDao {
    /**
     * Shared by every method: it checks the calling thread, opens transactions and runs the
     * queries.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by insertAll, so the INSERT statement text comes
     * from createQuery below.
     */
    public final EntityInsertionAdapter<SolutionDetail> insertionAdapter;
    /**
     * One converter pair serves both writing and reading. Whatever text toJson and toJsonString
     * produce must be accepted by fromJson and parseSolution, or stored rows will not load back.
     */
    public final StringListConverter videoConverter = new StringListConverter();
    public final SolutionJsonConverter actionConverter = new SolutionJsonConverter();

    public SolutionItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // Room compiles createQuery once and calls bind for each entity before executing the
        // statement, so bind must set all 29 placeholders every time.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                SolutionDetail entity = (SolutionDetail) item;
                // Positions are 1-based and must match the column order in createQuery: 1 is
                // item_id, 19 is item_action, 20 to 29 are the bundler columns. Reordering either
                // side without the other stores values in the wrong columns.
                statement.bindLong(1, entity.itemId);
                statement.bindLong(2, entity.version);
                // The video list is stored as text. If the converter returns null, the column gets
                // SQL NULL instead of a string.
                String videosJson = SolutionItemDaoImpl.this.videoConverter.toJson(entity.videos);
                if (videosJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, videosJson);
                }
                Boolean collected = entity.collected;
                if (collected == null) {
                    statement.bindNull(4);
                } else {
                    // Stores true as 1 and false as 0, while null becomes SQL NULL, so the three
                    // states stay distinct on reload.
                    statement.bindLong(4, collected.booleanValue() ? 1L : 0L);
                }
                if (entity.subject == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.subject);
                }
                if (entity.subjectId == null) {
                    statement.bindNull(6);
                } else {
                    // Integer fields are widened to long for bindLong and read back with getInt in
                    // the finders.
                    statement.bindLong(6, entity.subjectId.intValue());
                }
                if (entity.progress == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.progress.intValue());
                }
                if (entity.duration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.duration.longValue());
                }
                if (entity.bookId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.bookId.longValue());
                }
                if (entity.getBookName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBookName());
                }
                if (entity.chapterId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.chapterId.longValue());
                }
                if (entity.chapterName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.chapterName);
                }
                if (entity.catalogId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.catalogId.longValue());
                }
                if (entity.exerciseName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.exerciseName);
                }
                if (entity.getItemNo() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getItemNo().intValue());
                }
                if (entity.grade == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.grade.intValue());
                }
                if (entity.getLogId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getLogId());
                }
                if (entity.preloadSize == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.preloadSize.longValue());
                }
                // The action object is stored as text. The reader hands this text, or null, back
                // to parseSolution.
                String actionJson = SolutionItemDaoImpl.this.actionConverter.toJsonString(entity.itemAction);
                if (actionJson == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, actionJson);
                }
                // Columns 20 to 29 hold the embedded bundler. When it is absent, they are all
                // written as NULL.
                ItemBundlerEntity itemBundler = entity.itemBundler;
                if (itemBundler != null) {
                    // Version and item id are bound without a null check. A present bundler
                    // therefore always writes non-null values in columns 20 and 21, which lets the
                    // readers' any-column-non-null test rebuild it on load.
                    statement.bindLong(20, itemBundler.getBundlerVersion());
                    statement.bindLong(21, itemBundler.bundlerItemId);
                    if (itemBundler.content == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, itemBundler.content);
                    }
                    if (itemBundler.answer == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, itemBundler.answer);
                    }
                    if (itemBundler.hint == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, itemBundler.hint);
                    }
                    if (itemBundler.getRemark() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, itemBundler.getRemark());
                    }
                    if (itemBundler.v1Content == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, itemBundler.v1Content);
                    }
                    if (itemBundler.v1Answer == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, itemBundler.v1Answer);
                    }
                    if (itemBundler.v1Hint == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, itemBundler.v1Hint);
                    }
                    // The early return skips the shared bindNull(29) below. The other two paths,
                    // an absent bundler or a null v1 remark, both fall through to that line.
                    if (itemBundler.getV1Remark() != null) {
                        statement.bindString(29, itemBundler.getV1Remark());
                        return;
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
                // Reached when the bundler is absent and also when it is present with a null v1
                // remark. In both cases column 29 is left NULL.
                statement.bindNull(29);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides on a primary or unique key is deleted and
                // the new row inserted. Re-inserting the same item therefore overwrites it instead
                // of failing.
                return "INSERT OR REPLACE INTO `SolutionItemEntity` (`item_id`,`version`,`videos`,`collected`,`subject`,`subject_id`,`progress`,`duration`,`book_id`,`book_name`,`chapter_id`,`chapter_name`,`catalog_id`,`exercise_name`,`item_no`,`grade`,`log_id`,`preload_size`,`item_action`,`bundler_version`,`bundler_item_id`,`content`,`answer`,`hint`,`remark`,`v1_content`,`v1_answer`,`v1_hint`,`v1_remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SolutionItemEntity";
            }
        };
    }

    @Override
    public SolutionDetail findByItemId(long itemId) {
        // Acquires a query with exactly one argument slot for the item id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionItemEntity WHERE item_id = ?", 1);
        query.bindLong(1, itemId);
        // Rejects calls from the main thread before any database work starts.
        this.database.assertNotMainThread();
        // The cursor is read directly, without copying and without a cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are resolved by name once, before any row is read, and the lookup throws if
            // a column is missing. This ties reading to column names rather than to the order in
            // which SELECT * returns them.
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int videosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videos");
            int collectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected");
            int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_id");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_name");
            int catalogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catalog_id");
            int exerciseNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_name");
            int itemNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_no");
            int gradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log_id");
            int preloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preload_size");
            int itemActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_action");
            int bundlerVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundler_version");
            int bundlerItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundler_item_id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int hintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint");
            int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
            int v1ContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_content");
            int v1AnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_answer");
            int v1HintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_hint");
            int v1RemarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_remark");
            // Stays null when no row matches. Only the first row is read, even if more are
            // returned.
            SolutionDetail result = null;
            if (cursor.moveToFirst()) {
                // The embedded bundler stays null when all of its columns are null
                ItemBundlerEntity itemBundler = null;
                if (!cursor.isNull(bundlerVersionIndex) || !cursor.isNull(bundlerItemIdIndex) || !cursor.isNull(contentIndex) || !cursor.isNull(answerIndex) || !cursor.isNull(hintIndex) || !cursor.isNull(remarkIndex) || !cursor.isNull(v1ContentIndex) || !cursor.isNull(v1AnswerIndex) || !cursor.isNull(v1HintIndex) || !cursor.isNull(v1RemarkIndex)) {
                    // The bundler is built from all ten columns even when only one of them is
                    // non-null.
                    itemBundler = new ItemBundlerEntity(cursor.getInt(bundlerVersionIndex), cursor.getLong(bundlerItemIdIndex), cursor.getString(contentIndex), cursor.getString(answerIndex), cursor.getString(hintIndex), cursor.getString(remarkIndex), cursor.getString(v1ContentIndex), cursor.getString(v1AnswerIndex), cursor.getString(v1HintIndex), cursor.getString(v1RemarkIndex));
                }
                SolutionDetail entity = new SolutionDetail();
                entity.itemId = cursor.getLong(itemIdIndex);
                entity.version = cursor.getInt(versionIndex);
                // Null columns are passed straight to the converters. Whether the field ends up
                // null therefore depends on fromJson and parseSolution.
                entity.videos = this.videoConverter.fromJson(cursor.getString(videosIndex));
                // A NULL column gives null, 0 gives false, and any other integer, such as 1 or 5,
                // gives true.
                Integer collectedValue = cursor.isNull(collectedIndex) ? null : Integer.valueOf(cursor.getInt(collectedIndex));
                entity.collected = collectedValue == null ? null : Boolean.valueOf(collectedValue.intValue() != 0);
                entity.subject = cursor.getString(subjectIndex);
                entity.subjectId = cursor.isNull(subjectIdIndex) ? null : Integer.valueOf(cursor.getInt(subjectIdIndex));
                entity.progress = cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex));
                entity.duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                entity.bookId = cursor.isNull(bookIdIndex) ? null : Long.valueOf(cursor.getLong(bookIdIndex));
                entity.bookName = cursor.getString(bookNameIndex);
                entity.chapterId = cursor.isNull(chapterIdIndex) ? null : Long.valueOf(cursor.getLong(chapterIdIndex));
                entity.chapterName = cursor.getString(chapterNameIndex);
                entity.catalogId = cursor.isNull(catalogIdIndex) ? null : Long.valueOf(cursor.getLong(catalogIdIndex));
                entity.exerciseName = cursor.getString(exerciseNameIndex);
                entity.itemNo = cursor.isNull(itemNoIndex) ? null : Integer.valueOf(cursor.getInt(itemNoIndex));
                entity.grade = cursor.isNull(gradeIndex) ? null : Integer.valueOf(cursor.getInt(gradeIndex));
                entity.logId = cursor.getString(logIdIndex);
                entity.preloadSize = cursor.isNull(preloadSizeIndex) ? null : Long.valueOf(cursor.getLong(preloadSizeIndex));
                entity.itemAction = this.actionConverter.parseSolution(cursor.getString(itemActionIndex));
                // The bundler was decided before the entity was created and is attached last, so a
                // row with all ten bundler columns NULL leaves this field null.
                entity.itemBundler = itemBundler;
                result = entity;
            }
            // Null means no row had this item id.
            return result;
        } finally {
            // The cursor is closed and the query released back to Room's pool even if conversion
            // throws, so no cursor leaks.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List<SolutionDetail> list) {
        this.database.assertNotMainThread();
        // k() is reached only if a(list) finishes for every entity without throwing. e() runs in
        // finally either way, so a failure part-way through the list skips setTransactionSuccessful().
        this.database.beginTransaction();
        try {
            // Binds and executes the shared statement once for each element, in list order, inside
            // the open transaction.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            // Without the success flag, ending the transaction rolls back every row written in
            // this call, so the list is stored all-or-nothing.
            this.database.endTransaction();
        }
    }

    @Override
    public List<SolutionDetail> findByItemIds(List<Long> list) {
        // Builds the SQL at call time, because the number of placeholders depends on how many ids
        // are passed.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM SolutionItemEntity WHERE item_id IN (");
        int size = list.size();
        // Adds one comma-separated placeholder per id. For example, three ids give "... WHERE
        // item_id IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count equals the placeholder count, since the query has no other
        // parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int i = 1;
        // Binds positions 1 to size in list order, so position i holds the i-th id.
        for (Long l : list) {
            // A null id is bound as SQL NULL. NULL never compares equal inside IN, so it matches
            // no row.
            if (l == null) {
                query.bindNull(i);
            } else {
                query.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.assertNotMainThread();
        // Same thread check and direct cursor as findByItemId.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Index lookup by name matches findByItemId. Any column added to the table must be
            // added in both methods.
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int videosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videos");
            int collectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected");
            int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_id");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_name");
            int catalogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catalog_id");
            int exerciseNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_name");
            int itemNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_no");
            int gradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log_id");
            int preloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preload_size");
            int itemActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_action");
            int bundlerVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundler_version");
            int bundlerItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundler_item_id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int hintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint");
            int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
            int v1ContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_content");
            int v1AnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_answer");
            int v1HintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_hint");
            int v1RemarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v1_remark");
            // Presizes the list to the row count so appends do not reallocate.
            List<SolutionDetail> result = new ArrayList<>(cursor.getCount());
            // Starts before the first row and visits each row once. Without ORDER BY, the results
            // follow cursor order, not the order of the ids, and a repeated id still returns its
            // row only once.
            while (cursor.moveToNext()) {
                // Same rule as in findByItemId: the bundler is null only when all ten of its
                // columns are NULL.
                ItemBundlerEntity itemBundler = (cursor.isNull(bundlerVersionIndex) && cursor.isNull(bundlerItemIdIndex) && cursor.isNull(contentIndex) && cursor.isNull(answerIndex) && cursor.isNull(hintIndex) && cursor.isNull(remarkIndex) && cursor.isNull(v1ContentIndex) && cursor.isNull(v1AnswerIndex) && cursor.isNull(v1HintIndex) && cursor.isNull(v1RemarkIndex)) ? null : new ItemBundlerEntity(cursor.getInt(bundlerVersionIndex), cursor.getLong(bundlerItemIdIndex), cursor.getString(contentIndex), cursor.getString(answerIndex), cursor.getString(hintIndex), cursor.getString(remarkIndex), cursor.getString(v1ContentIndex), cursor.getString(v1AnswerIndex), cursor.getString(v1HintIndex), cursor.getString(v1RemarkIndex));
                SolutionDetail entity = new SolutionDetail();
                entity.itemId = cursor.getLong(itemIdIndex);
                entity.version = cursor.getInt(versionIndex);
                // As in findByItemId, a null column is handed straight to the converter.
                entity.videos = this.videoConverter.fromJson(cursor.getString(videosIndex));
                Integer collectedValue = cursor.isNull(collectedIndex) ? null : Integer.valueOf(cursor.getInt(collectedIndex));
                // NULL gives null, 0 gives false, and any other integer gives true.
                entity.collected = collectedValue == null ? null : Boolean.valueOf(collectedValue.intValue() != 0);
                entity.subject = cursor.getString(subjectIndex);
                entity.subjectId = cursor.isNull(subjectIdIndex) ? null : Integer.valueOf(cursor.getInt(subjectIdIndex));
                entity.progress = cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex));
                entity.duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                entity.bookId = cursor.isNull(bookIdIndex) ? null : Long.valueOf(cursor.getLong(bookIdIndex));
                entity.bookName = cursor.getString(bookNameIndex);
                entity.chapterId = cursor.isNull(chapterIdIndex) ? null : Long.valueOf(cursor.getLong(chapterIdIndex));
                entity.chapterName = cursor.getString(chapterNameIndex);
                entity.catalogId = cursor.isNull(catalogIdIndex) ? null : Long.valueOf(cursor.getLong(catalogIdIndex));
                entity.exerciseName = cursor.getString(exerciseNameIndex);
                entity.itemNo = cursor.isNull(itemNoIndex) ? null : Integer.valueOf(cursor.getInt(itemNoIndex));
                entity.grade = cursor.isNull(gradeIndex) ? null : Integer.valueOf(cursor.getInt(gradeIndex));
                entity.logId = cursor.getString(logIdIndex);
                entity.preloadSize = cursor.isNull(preloadSizeIndex) ? null : Long.valueOf(cursor.getLong(preloadSizeIndex));
                entity.itemAction = this.actionConverter.parseSolution(cursor.getString(itemActionIndex));
                entity.itemBundler = itemBundler;
                // Each row becomes a new entity, so the list never holds the same instance twice.
                result.add(entity);
            }
            // An empty list, never null, when no id matches.
            return result;
        } finally {
            // Closing the cursor and releasing the query happen even if a converter throws
            // part-way through the rows.
            cursor.close();
            query.release();
        }
    }
}
