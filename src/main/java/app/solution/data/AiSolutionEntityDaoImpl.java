/*
 * Gives Room access to the AI solution table through a prepared INSERT OR REPLACE statement filled
 * from each entity and a shared DELETE statement, both built once in the constructor over the
 * given database. insertAll runs the insert for every list element inside one transaction, and
 * deleteAll clears the table in its own transaction. The solutions list and the item action are
 * stored as text produced by the two converter fields.
 */
package app.solution.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ai.solution.converter.AiSolutionListConverter;
import app.ai.solution.converter.SolutionJsonConverter;

import java.util.List;

public final class AiSolutionEntityDaoImpl implements AiSolutionEntityDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<AiSolutionEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public AiSolutionEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        // bind fills placeholders 1 to 9 in the column order of createQuery; a null field binds
        // SQL NULL rather than a default value.
        this.insertionAdapter = new EntityInsertionAdapter<AiSolutionEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, AiSolutionEntity value) {
                stmt.bindLong(1, value.autoId);
                if (value.formulaId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.formulaId);
                }

                if (value.formulaText == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.formulaText);
                }

                if (value.getAnswerText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAnswerText());
                }

                if (value.image == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.image);
                }

                if (value.getCreateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCreateTime());
                }

                // The list is stored as the converter's text; when the converter returns null the
                // column gets NULL.
                String _tmp = solutionsConverter.toJson(value.solutions);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }

                String _tmp_1 = itemActionConverter.toJsonString(value.itemAction);
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }

                // Stored as the integer 1 or 0.
                stmt.bindLong(9, value.collected ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL in place of an autoId of 0 and any other value as
                // given. OR REPLACE makes a row that breaks a uniqueness constraint replace the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `AiSolutionEntity` (`auto_id`,`formula_id`,`formula_text`,`answer_text`,`image`,`create_time`,`solutions`,`item_action`,`collected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM AiSolutionEntity";
                return _query;
            }
        };
    }


    /**
     * Java runs instance initializers before the constructor body, so these converters exist
     * before the adapter built above can call bind.
     */
    public final AiSolutionListConverter solutionsConverter = new AiSolutionListConverter();
    public final SolutionJsonConverter itemActionConverter = new SolutionJsonConverter();

    public void insertAll(List<AiSolutionEntity> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
            // call.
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
}
