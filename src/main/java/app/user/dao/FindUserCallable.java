/*
 * Runs a prepared Room query on the DAO's database and maps the first result row to a UserEntity,
 * or returns null when there are no rows. The constructor pairs the DAO with the query. Each
 * call() opens and closes its own cursor and reuses the same query object. That query goes back to
 * Room only when this object is finalized.
 */
package app.user.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public class FindUserCallable implements Callable {
    /**
     * Both references are stored as given and nothing runs here; the query must stay unreleased
     * while this object is reachable, because every call() reuses it.
     */
    public FindUserCallable(UserDaoImpl userDao, RoomSQLiteQuery queryStatement) {
        this.dao = userDao;
        this.query = queryStatement;
    }

    /**
     * Calls {@code b()} on the associated {@link j} on garbage collection.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
        // Releasing only here lets call() rerun the same query any number of times before
        // collection.
        query.release();
    }

    @Override
    public Object call() {
        // Passing false for maybeCopy returns the live cursor rather than a copy; no cancellation
        // signal is given.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the query must select all
            // fifteen user columns; the catch still closes the cursor then.
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int classColumn = CursorUtil.getColumnIndexOrThrow(cursor, "class");
            int boardColumn = CursorUtil.getColumnIndexOrThrow(cursor, "board");
            int avatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int languageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int loginTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "login_type");
            int nickNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nick_name");
            int extraInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "extra_info");
            int facebookLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_login");
            int facebookNickNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_nick_name");
            int googleLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "google_login");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int writeTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "write_time");
            int coinsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coins");
            UserEntity result = null;
            Long coins = null;
            // Only the first row is mapped, later rows are ignored, and an empty result leaves
            // result null.
            if (cursor.moveToFirst()) {
                // 65535 sets all sixteen default bits; every field except status is then
                // overwritten from the cursor, so status stays 0.
                UserEntity userEntity = new UserEntity(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);
                userEntity.userId = cursor.getLong(userIdColumn);
                // Numeric columns check isNull first so a NULL stays null in the boxed field;
                // string columns are read directly.
                Integer stuClass = cursor.isNull(classColumn) ? null : cursor.getInt(classColumn);
                userEntity.stuClass = stuClass;
                Integer stuBoard = cursor.isNull(boardColumn) ? null : cursor.getInt(boardColumn);
                userEntity.stuBoard = stuBoard;
                userEntity.avatar = cursor.getString(avatarColumn);
                userEntity.phone = cursor.getString(phoneColumn);
                userEntity.language = cursor.getString(languageColumn);
                Integer loginType = cursor.isNull(loginTypeColumn) ? null : cursor.getInt(loginTypeColumn);
                userEntity.loginType = loginType;
                userEntity.nickName = cursor.getString(nickNameColumn);
                userEntity.extraInfo = cursor.getString(extraInfoColumn);
                Integer facebookLogin = cursor.isNull(facebookLoginColumn) ? null : cursor.getInt(facebookLoginColumn);
                userEntity.facebookLogin = facebookLogin;
                userEntity.facebookNickName = cursor.getString(facebookNickNameColumn);
                Integer googleLogin = cursor.isNull(googleLoginColumn) ? null : cursor.getInt(googleLoginColumn);
                userEntity.googleLogin = googleLogin;
                userEntity.email = cursor.getString(emailColumn);
                Long writeTime = cursor.isNull(writeTimeColumn) ? null : cursor.getLong(writeTimeColumn);
                userEntity.writeTime = writeTime;
                if (!cursor.isNull(coinsColumn)) {
                    coins = cursor.getLong(coinsColumn);
                }
                userEntity.coins = coins;
                result = userEntity;
            }
            // The cursor is closed here on success and in the catch on any Throwable, which is
            // rethrown unchanged.
            cursor.close();
            return result;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    public final RoomSQLiteQuery query;

    public final UserDaoImpl dao;
}
