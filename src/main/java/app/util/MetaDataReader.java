/*
 * from() reads the manifest meta-data Bundle once through the PackageManager and keeps it; every
 * getter goes through get(), so a reader whose lookup failed answers null or the default for any
 * key.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads values of the application's manifest meta-data. A missing value, or meta-data that cannot
 * be read, gives null or the default.
 */
public final class MetaDataReader {
    private final Bundle metaData;

    private MetaDataReader(Bundle metaData) {
        this.metaData = metaData;
    }

    public static MetaDataReader from(Context context) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // A failed lookup is only printed; the reader is still built, with a null bundle.
            e.printStackTrace();
        }
        return new MetaDataReader(metaData);
    }

    public Object get(String key) {
        return this.metaData == null ? null : this.metaData.get(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = get(key);
        // Any stored type is turned into text, e.g. an Integer 5 gives "5".
        return value == null ? defValue : String.valueOf(value);
    }

    public int getInt(String key, int defValue) {
        Object value = get(key);
        // Only a value stored as an Integer counts: a String such as "5" gives defValue.
        return value instanceof Integer ? (Integer) value : defValue;
    }
}
