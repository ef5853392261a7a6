/*
 * Joins the values with single spaces into one line and logs it at debug level under the
 * DebugPrinter tag.
 */
package app.core.common.debug.output.console;

import android.util.Log;

/**
 * Prints debug values to the console (logcat), joined by spaces.
 */
public final class DebugPrinter {
    public static final String TAG = "DebugPrinter";

    private DebugPrinter() {
    }

    public static void print(Object[] values) {
        StringBuilder builder = new StringBuilder();
        // A null array logs an empty line; null elements are written as "null".
        if (values != null) {
            for (Object value : values) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(value);
            }
        }
        Log.d(TAG, builder.toString());
    }
}
