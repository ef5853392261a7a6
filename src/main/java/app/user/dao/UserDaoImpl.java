/*
 * Holds a Room database and the statement adapters for the user table. The insert adapter is kept
 * in a field so callers such as InsertUserCallable can run it inside their own transaction. The
 * constructor also builds a delete adapter keyed on user_id and an update adapter keyed on
 * user_id. Each adapter pairs an SQL string with a bind method that fills its placeholders from a
 * UserEntity by 1-based index, in the SQL's column order.
 */
package app.user.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class UserDaoImpl implements UserDao {
    public UserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE writes all fifteen listed columns, so a row with an existing user_id
        // is replaced whole; status is not a column, which is why FindUserCallable reads it back
        // as 0.
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                // userId is a primitive long, so it is always bound and never NULL.
                statement.bindLong(1, value.userId);
                // Each boxed field is null-checked before unboxing; calling intValue on null would
                // throw NullPointerException instead of storing NULL.
                if (value.stuClass == null) {
                    statement.bindNull(2);
                } else {
                    // The int is widened to long because SQLite statements bind integers only
                    // through bindLong.
                    statement.bindLong(2, value.stuClass.intValue());
                }
                if (value.stuBoard == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.stuBoard.intValue());
                }
                if (value.avatar == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.avatar);
                }
                if (value.phone == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.phone);
                }
                if (value.language == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.language);
                }
                if (value.loginType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.loginType.intValue());
                }
                if (value.nickName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.nickName);
                }
                if (value.extraInfo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.extraInfo);
                }
                if (value.facebookLogin == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.facebookLogin.intValue());
                }
                if (value.facebookNickName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.facebookNickName);
                }
                if (value.googleLogin == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.googleLogin.intValue());
                }
                if (value.email == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.email);
                }
                if (value.writeTime == null) {
                    statement.bindNull(14);
                } else {
                    // writeTime and coins are Long, so longValue binds them without narrowing.
                    statement.bindLong(14, value.writeTime.longValue());
                }
                if (value.coins == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.coins.longValue());
                }
            }

            @Override
            public String createQuery() {
                // The fifteen columns here must stay in the same order as bind indices 1 to 15;
                // reordering either side alone stores values in the wrong columns.
                return "INSERT OR REPLACE INTO `user` (`user_id`,`class`,`board`,`avatar`,`phone`,`language`,`login_type`,`nick_name`,`extra_info`,`facebook_login`,`facebook_nick_name`,`google_login`,`email`,`write_time`,`coins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only userId, so the delete matches rows by user_id and ignores every other field.
        new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.userId);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `user_id` = ?";
            }
        };
        // Binds sixteen values: the fifteen SET columns in insert order, then the WHERE key at
        // index 16.
        new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.userId);
                if (value.stuClass == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.stuClass.intValue());
                }
                if (value.stuBoard == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.stuBoard.intValue());
                }
                if (value.avatar == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.avatar);
                }
                if (value.phone == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.phone);
                }
                if (value.language == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.language);
                }
                if (value.loginType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.loginType.intValue());
                }
                if (value.nickName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.nickName);
                }
                if (value.extraInfo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.extraInfo);
                }
                if (value.facebookLogin == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.facebookLogin.intValue());
                }
                if (value.facebookNickName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.facebookNickName);
                }
                if (value.googleLogin == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.googleLogin.intValue());
                }
                if (value.email == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.email);
                }
                if (value.writeTime == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.writeTime.longValue());
                }
                if (value.coins == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.coins.longValue());
                }
                // The WHERE key reuses value.userId, so the row is found by the entity's current
                // id and user_id is set to that same value; an entity's id cannot be changed
                // through this statement.
                statement.bindLong(16, value.userId);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes SQLite abort this statement and undo its changes on a constraint
                // violation.
                return "UPDATE OR ABORT `user` SET `user_id` = ?,`class` = ?,`board` = ?,`avatar` = ?,`phone` = ?,`language` = ?,`login_type` = ?,`nick_name` = ?,`extra_info` = ?,`facebook_login` = ?,`facebook_nick_name` = ?,`google_login` = ?,`email` = ?,`write_time` = ?,`coins` = ? WHERE `user_id` = ?";
            }
        };
    }

    /**
     * The insert and find callables use this database for transactions and cursors.
     */
    public final RoomDatabase database;

    /**
     * One adapter instance serves every insert made through this DAO, so concurrent callers share
     * it.
     */
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;
}
