/*
 * Sets up Room SQL for the exercise-list table around one RoomDatabase. The constructor builds an
 * insertion adapter whose statement replaces a conflicting row rather than failing. Each
 * ExerciseListEntity is bound as its catalog id plus its item list, which is turned into a JSON
 * string through the listConverter instance held by this class.
 */
package app.bookcatalog;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ai.solution.converter.ItemJsonConverter;
import app.ai.solution.converter.LongListConverter;

public final class ExerciseListDaoImpl implements ExerciseListDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ExerciseListEntity> __insertionAdapterOfExerciseListEntity;
    public final LongListConverter listConverter = new LongListConverter();
    public final ItemJsonConverter bookConverter = new ItemJsonConverter();

    public ExerciseListDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfExerciseListEntity = new EntityInsertionAdapter<ExerciseListEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is deleted and
                // the new one is written, so saving a list again for a known catalog overwrites it
                // instead of throwing.
                return "INSERT OR REPLACE INTO `ExerciseListEntity` (`catalog_id`,`item_list`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseListEntity value) {
                // Placeholders are 1-based and follow the column order in createQuery: index 1 is
                // catalog_id and index 2 is item_list.
                stmt.bindLong(1, value.catalogId);
                String itemList = ExerciseListDaoImpl.this.listConverter.toJson(value.getItemList());
                // When the converter yields null, the column gets SQL NULL, so null is never
                // passed to bindString.
                if (itemList == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, itemList);
                }

            }
        };
        new EntityInsertionAdapter<TextBookEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TextBookEntity` (`book_id`,`book_entity`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextBookEntity value) {
                stmt.bindLong(1, value.bookId);
                String bookJson = ExerciseListDaoImpl.this.bookConverter.toJsonString(value.bookEntity);
                if (bookJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, bookJson);
                }

            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ExerciseListEntity";
            }
        };
    }

}
