/*
 * Stores string content under a string key in the "h5_storage" SQLite table, through one shared
 * instance whose methods all lock on that instance. initDatabase must run first to set the static
 * helper; until then getContent returns null and putContent returns 0. putContent writes by
 * updating the row that matches primary_key and inserting only when no row matched, stamping each
 * write with the current time.
 */
package f.b.g.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * H5存储对象
 */
public final class H5Storage {
    /**
     * 单例对象
     */
    public static final H5Storage instance = new H5Storage();

    /**
     * 数据库存储对象
     */
    public static StorageDbHelper helper;

    /**
     * 初始化H5存储
     */
    public final void initDatabase(Context context) {
        // Setup takes the same lock as reads and writes, so a call that is already running never
        // sees the helper replaced partway through.
        synchronized (H5Storage.this) {
            helper = new StorageDbHelper(context);
        }
    }

    /**
     * 获取存储的内容
     */
    public final String getContent(String key) {
        synchronized (H5Storage.this) {
            SQLiteDatabase database = null;
            try {
                if (helper != null) {
                    // If opening the database throws SQLiteException, the trace is printed and
                    // database stays null, so the query is skipped and null is returned.
                    database = helper.getWritableDatabase();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            // The limit "1" fetches at most one row. When nothing matches, moveToFirst fails and
            // result stays null.
            Cursor cursor = database == null ? null : database.query("h5_storage", new String[]{
                    "content"
            }, "primary_key=?", new String[]{key}, null, null, null, "1");

            String result = null;
            if (null != cursor && cursor.moveToFirst()) {
                result = cursor.getString(0);
            }

            if (cursor != null) {
                cursor.close();
            }
            return result;
        }
    }

    /**
     * 插入或更新存储的内容，失败时返回0
     */
    public final long putContent(String key, String strContent) {
        synchronized (H5Storage.this) {
            String keyMessage = "insertOrUpdate: " + key;
            String contentMessage = "content: " + strContent;

            ContentValues values = new ContentValues();
            values.put("primary_key", key);
            values.put("time_stamp", System.currentTimeMillis());
            values.put("content", strContent);

            SQLiteDatabase database = null;
            try {
                if (helper != null) {
                    database = helper.getWritableDatabase();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            Long result = null;
            try {
                // update returns the number of rows changed, and zero means no row has this key.
                // For example, the first write of "a" updates 0 rows, so insert runs and returns
                // the new row id, or -1 on failure.
                result = database == null ? null : (long) database.update("h5_storage", values,
                        "primary_key=?", new String[]{key});
                if (result != null && result == 0) {
                    result = database == null ? null : database.insert("h5_storage", null, values);
                }
            } catch (SQLException e) {

            }
            // A null result becomes 0. That happens when there is no database or when a
            // SQLException is caught. A failed insert's -1 is passed through unchanged.
            return result == null ? 0 : result;
        }
    }
}
