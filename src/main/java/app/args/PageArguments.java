package app.args;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Read access to the arguments a page was opened with (its intent extras or fragment arguments).
 * A missing bundle reads as empty, so every getter then gives its default.
 */
public final class PageArguments {
    public final Bundle bundle;

    public PageArguments(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /**
     * The value under {@code key}, or {@code defaultValue} when it is missing or of another kind.
     * A number is converted to the kind of the default (e.g. an int extra read with 0L).
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(number.longValue());
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (defaultValue instanceof Float) {
                return (T) Float.valueOf(number.floatValue());
            }
            if (defaultValue instanceof Double) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return bundle.getParcelable(key);
    }
}
