package app.user.dao;

import androidx.room.EntityInsertionAdapter;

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
            // Binds and executes the adapter's shared statement, then hands it back to the adapter,
            // also when the bind or execute throws.
            adapter.insert(this.entity);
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
