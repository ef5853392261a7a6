/*
 * Static forwarders: each pair or group of names here calls the same LogBuilder method with its
 * arguments passed unchanged, so callers using either name get the same behavior. The one
 * exception is appendAndLogError, which logs through Logger.e itself. No state is held, and the
 * private constructor keeps the class from being instantiated.
 */
package app.outline;

import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.outline.text.builder.LogBuilder;

/**
 * The same compiler-outlined string, log, resource and toast steps as LogBuilder, under the name
 * these callers use; each step is done by LogBuilder.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * newBuilder, start, create and builder all return whatever LogBuilder.newBuilder returns for
     * the same text.
     */
    public static StringBuilder newBuilder(String text) {
        return LogBuilder.newBuilder(text);
    }

    public static StringBuilder start(String text) {
        return LogBuilder.newBuilder(text);
    }

    public static StringBuilder create(String text) {
        return LogBuilder.newBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return LogBuilder.newBuilder(text);
    }

    /**
     * finish and build both return the string LogBuilder.finish produces from the same builder,
     * value and end.
     */
    public static String finish(StringBuilder builder, Object value, Object end) {
        return LogBuilder.finish(builder, value, end);
    }

    public static String build(StringBuilder builder, Object value, Object end) {
        return LogBuilder.finish(builder, value, end);
    }

    public static void logDebug(CharSequence text, Object value, String tag) {
        LogBuilder.log(text, value, tag);
    }

    public static void appendAndLogDebug(CharSequence text, Object value, String tag) {
        LogBuilder.log(text, value, tag);
    }

    /** Logs {@code text} followed by {@code value} under {@code tag} at error level. */
    public static void appendAndLogError(CharSequence text, Object value, String tag) {
        // String.valueOf turns a null text into "null", and concatenation does the same for a null
        // value. For example, text "code=" with value 5 logs "code=5" under tag.
        Logger.e(tag, String.valueOf(text) + value);
    }

    public static DisplayMetrics getDisplayMetrics(Object app) {
        return LogBuilder.getDisplayMetrics(app);
    }

    public static DisplayMetrics displayMetrics(Object app) {
        return LogBuilder.getDisplayMetrics(app);
    }

    public static void applyTextColor(Object app, int colorRes, TextView textView) {
        LogBuilder.setTextColor(app, colorRes, textView);
    }

    public static void showToast(Object app, int textRes, Object toast) {
        LogBuilder.showToast(app, textRes, toast);
    }

    public static void showStringToast(Object app, int textRes, Object toast) {
        LogBuilder.showToast(app, textRes, toast);
    }
}
