/*
 * Builds Room statements for the msg_center table over one RoomDatabase. Three of them are kept in
 * fields: an insertion adapter that maps the seven stored MsgListEntity fields to columns, a
 * deletion adapter that removes a row by auto_id, and a shared statement that empties the table.
 * Null boxed fields are bound as SQL NULL, so an absent value stays absent in the row. The
 * selectMode and isSelected flags are never bound, so they exist only in memory.
 */
package app.message.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MsgCenterDaoImpl implements MsgCenterDao {
    public final RoomDatabase database;
    /**
     * Runs its INSERT for each entity it is given, and Room reuses the compiled statement between
     * calls.
     */
    public final EntityInsertionAdapter<MsgListEntity> msgInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<MsgListEntity> msgDeleteAdapter;

    public final SharedSQLiteStatement msgClearAdapter;
    public MsgCenterDaoImpl(RoomDatabase __db) {

        this.database = __db;
        this.msgInsertAdapter = new EntityInsertionAdapter<MsgListEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, which lets SQLite generate the
                // value when auto_id is an auto-assigned integer key. OR ABORT makes a clash on an
                // existing key fail the insert instead of replacing the row.
                return "INSERT OR ABORT INTO `msg_center` (`auto_id`,`msg_id`,`msg_type`,`msg_status`,`msg_create_time`,`msg_cursor`,`msg_body`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                // id is bound even when it is 0, because the nullif in the query, not this code,
                // handles the unsaved case.
                statement.bindLong(1, (long)value.id);
                if (value.messageId == null) {
                    statement.bindNull(2);
                } else {
                    // The cast only unboxes the Long, so a messageId of 5 is bound as 5L.
                    statement.bindLong(2, (long)((Number)value.messageId).longValue());
                }

                if (value.messageType == null) {
                    statement.bindNull(3);
                } else {
                    // messageType and messageStatus are Integers widened to long, because
                    // SupportSQLiteStatement binds every integer through bindLong.
                    statement.bindLong(3, (long)((Number)value.messageType).intValue());
                }

                if (value.messageStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long)((Number)value.messageStatus).intValue());
                }

                if (value.msgCreateTime == null) {
                    statement.bindNull(5);
                } else {
                    // msgCreateTime and messageCursor are bound as plain 64-bit values, so no
                    // conversion or unit change happens here.
                    statement.bindLong(5, (long)((Number)value.msgCreateTime).longValue());
                }

                if (value.messageCursor == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long)((Number)value.messageCursor).longValue());
                }

                if (value.messageContent == null) {
                    statement.bindNull(7);
                } else {
                    // messageContent is the only text column, and it is stored exactly as the
                    // entity holds it.
                    statement.bindString(7, value.messageContent);
                }

            }
        };
        this.msgDeleteAdapter = new EntityDeletionOrUpdateAdapter<MsgListEntity>(__db) {
            @Override
            public String createQuery() {
                // The row is matched by auto_id alone, so the entity's other fields have no effect
                // on which row is deleted, and an id with no matching row deletes nothing.
                return "DELETE FROM `msg_center` WHERE `auto_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                // Only the key is bound, so an entity carrying just its id is enough to delete the
                // row.
                statement.bindLong(1, (long)value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<MsgListEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `msg_center` SET `auto_id` = ?,`msg_id` = ?,`msg_type` = ?,`msg_status` = ?,`msg_create_time` = ?,`msg_cursor` = ?,`msg_body` = ? WHERE `auto_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                statement.bindLong(1, (long)value.id);
                if (value.messageId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)((Number)value.messageId).longValue());
                }

                if (value.messageType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long)((Number)value.messageType).intValue());
                }

                if (value.messageStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long)((Number)value.messageStatus).intValue());
                }

                if (value.msgCreateTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long)((Number)value.msgCreateTime).longValue());
                }

                if (value.messageCursor == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long)((Number)value.messageCursor).longValue());
                }

                if (value.messageContent == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.messageContent);
                }

                statement.bindLong(8, (long)value.id);
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE msg_center SET msg_status = ? WHERE msg_id =?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM msg_center WHERE msg_id = ?";
            }
        };
        // Holds a statement with no parameters; running it removes every message row whatever its
        // type or status.
        this.msgClearAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM msg_center";
            }
        };
    }

}
