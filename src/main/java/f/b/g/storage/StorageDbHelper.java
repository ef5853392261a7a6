package f.b.g.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind H5Storage: one table, h5_storage, holding each page key's stored content
 * and when it was last written.
 */
public final class StorageDbHelper extends SQLiteOpenHelper {
    public StorageDbHelper(Context context) {
        super(context, "h5_storage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS h5_storage (primary_key TEXT PRIMARY KEY, time_stamp INTEGER, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
