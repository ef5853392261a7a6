package app.user.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes one entity through the insert adapter; call() returns null on success.
 */
public class InsertUserCallable implements Callable {
    public InsertUserCallable(UserDaoImpl userDao, UserEntity entity) {
        this.dao = userDao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<UserEntity> adapter = this.dao.insertionAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.entity);
            } catch (Throwable th) {
                // On a failed bind or execute, the statement is passed back to the adapter before
                // the exception propagates.
                adapter.release(statement);
                throw th;
            }
            // The cast throws ClassCastException if the adapter hands out a different statement
            // type.
            SupportSQLiteStatement frameworkStatement = (SupportSQLiteStatement) statement;
            try {
                frameworkStatement.executeInsert();
            } catch (Throwable th) {
                adapter.release(statement);
                throw th;
            }
            // frees the adapter's shared statement once the insert is done
            adapter.release(statement);
            // setTransactionSuccessful runs only after a successful execute. endTransaction runs on
            // both paths, so it must stay after it.
            this.dao.database.setTransactionSuccessful();
            this.dao.database.endTransaction();
            return null;
        } catch (Throwable th) {
            this.dao.database.endTransaction();
            throw th;
        }
    }

    public final UserEntity entity;

    public final UserDaoImpl dao;
}
