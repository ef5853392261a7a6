/*
 * Builds Room statement adapters for the online_answer table against the given database. There is
 * an insert, a delete by auto_id, a full-row update by auto_id, and three fixed statements. The
 * fixed statements set a status by question_id, delete by question_id, or clear the table. The
 * insert and update binders write AnswerListEntity fields in one fixed column order. They turn
 * each null into SQL NULL and each Boolean into 1 or 0.
 */
package app.evveza.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnswerDaoImpl implements AnswerDao {

    public AnswerDaoImpl(RoomDatabase database) {
        // Statement adapters for the online_answer table; they are created but not kept
        new EntityInsertionAdapter<AnswerListEntity>(database) {
            // Binds placeholders 1 to 13 in the same order as the column list in createQuery;
            // changing one without the other would store values in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                // autoId is a primitive and always bound; the query's nullif(?, 0) turns the
                // default 0 into NULL rather than inserting an explicit 0 key.
                statement.bindLong(1, entity.autoId);
                Long questionId = entity.questionId;
                // Each nullable wrapper is checked before unboxing, so a missing value binds SQL
                // NULL instead of throwing when unboxed.
                if (questionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, questionId.longValue());
                }
                String listTitle = entity.listTitle;
                if (listTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, listTitle);
                }
                Long submitTime = entity.submitTime;
                if (submitTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, submitTime.longValue());
                }
                Long answerTime = entity.answerTime;
                if (answerTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, answerTime.longValue());
                }
                Integer answerType = entity.answerType;
                if (answerType == null) {
                    statement.bindNull(6);
                } else {
                    // The Integer is widened to long for binding; SQLite keeps integers as 64-bit
                    // values either way.
                    statement.bindLong(6, answerType.intValue());
                }
                Integer questionStatus = entity.questionStatus;
                if (questionStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, questionStatus.intValue());
                }
                String questionImgUrl = entity.questionImgUrl;
                if (questionImgUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, questionImgUrl);
                }
                Long itemId = entity.itemId;
                if (itemId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, itemId.longValue());
                }
                Boolean hasRead = entity.hasRead;
                // Starts as null and stays null unless showShare is set, which then selects
                // bindNull for position 12.
                Integer showShareValue = null;
                Integer hasReadValue;
                if (hasRead == null) {
                    hasReadValue = null;
                } else {
                    // true maps to 1 and false to 0, while null stays null, so a stored row can
                    // tell false apart from unset.
                    hasReadValue = hasRead.booleanValue() ? 1 : 0;
                }
                if (hasReadValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, hasReadValue.intValue());
                }
                String listSubTitle = entity.listSubTitle;
                if (listSubTitle == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, listSubTitle);
                }
                Boolean showShare = entity.showShare;
                // Same mapping as hasRead: 1, 0 or NULL.
                if (showShare != null) {
                    showShareValue = showShare.booleanValue() ? 1 : 0;
                }
                if (showShareValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, showShareValue.intValue());
                }
                String answerContent = entity.answerContent;
                if (answerContent == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, answerContent);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR ABORT stops the statement on a constraint conflict, such as an
                // existing auto_id, instead of replacing the row.
                return "INSERT OR ABORT INTO `online_answer` (`auto_id`,`question_id`,`list_title`,`submit_time`,`answer_time`,`answer_type`,`question_status`,`question_img_url`,`item_id`,`has_read`,`list_subtitle`,`show_share`,`answer_body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<AnswerListEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                // Only the key is read from the entity; every other field is ignored for deletion.
                statement.bindLong(1, entity.autoId);
            }

            @Override
            public String createQuery() {
                // Removes at most the one row whose auto_id matches the entity's key.
                return "DELETE FROM `online_answer` WHERE `auto_id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<AnswerListEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                // Positions 1 to 13 repeat the insert binding exactly, so the update overwrites
                // every column of the matched row.
                statement.bindLong(1, entity.autoId);
                Long questionId = entity.questionId;
                if (questionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, questionId.longValue());
                }
                String listTitle = entity.listTitle;
                if (listTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, listTitle);
                }
                Long submitTime = entity.submitTime;
                if (submitTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, submitTime.longValue());
                }
                Long answerTime = entity.answerTime;
                if (answerTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, answerTime.longValue());
                }
                Integer answerType = entity.answerType;
                if (answerType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, answerType.intValue());
                }
                Integer questionStatus = entity.questionStatus;
                if (questionStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, questionStatus.intValue());
                }
                String questionImgUrl = entity.questionImgUrl;
                if (questionImgUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, questionImgUrl);
                }
                Long itemId = entity.itemId;
                if (itemId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, itemId.longValue());
                }
                Boolean hasRead = entity.hasRead;
                Integer showShareValue = null;
                Integer hasReadValue;
                if (hasRead == null) {
                    hasReadValue = null;
                } else {
                    hasReadValue = hasRead.booleanValue() ? 1 : 0;
                }
                if (hasReadValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, hasReadValue.intValue());
                }
                String listSubTitle = entity.listSubTitle;
                if (listSubTitle == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, listSubTitle);
                }
                Boolean showShare = entity.showShare;
                if (showShare != null) {
                    showShareValue = showShare.booleanValue() ? 1 : 0;
                }
                if (showShareValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, showShareValue.intValue());
                }
                String answerContent = entity.answerContent;
                if (answerContent == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, answerContent);
                }
                // Fills the WHERE clause with the same autoId bound to position 1, so the row's
                // key is written back unchanged.
                statement.bindLong(14, entity.autoId);
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops on a constraint conflict; if no row has this auto_id,
                // nothing is changed and nothing is inserted.
                return "UPDATE OR ABORT `online_answer` SET `auto_id` = ?,`question_id` = ?,`list_title` = ?,`submit_time` = ?,`answer_time` = ?,`answer_type` = ?,`question_status` = ?,`question_img_url` = ?,`item_id` = ?,`has_read` = ?,`list_subtitle` = ?,`show_share` = ?,`answer_body` = ? WHERE `auto_id` = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Arguments are bound at call time: the first is the new status and the second the
                // question id, and every row with that question id is updated.
                return "UPDATE online_answer SET question_status = ? WHERE question_id =?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row with the given question_id, which may be more than one.
                return "DELETE FROM online_answer WHERE question_id = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is deleted.
                return "DELETE FROM online_answer";
            }
        };
    }
}
