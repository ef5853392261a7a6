package com.outline.text.builder;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.base.BaseApplication;
import app.bitmap.SearchException;
import app.log.event.Event;

import com.bytedance.common.utility.Logger;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The string-building and logging steps that the compiler moved out of its callers: start a
 * builder with a text, append the last part and log the line. The same outlined steps also cover
 * a few small app chores: display metrics, text colours and toasts from resources, one-entry
 * JSON/map/bundle values, the failed-search observable and sending a monitor event.
 */
public final class LogBuilder {

    private LogBuilder() {
    }

    // ---- starting a builder -----------------------------------------------------------------

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding {@code text}, {@code value} and {@code next}, ready for more. */
    public static StringBuilder create(String text, Object value, String next) {
        return new StringBuilder(text).append(value).append(next);
    }

    public static StringBuilder startWith(String text, Object value, String next) {
        return create(text, value, next);
    }

    public static StringBuilder builder(String text, Object first, String middle, Object second, String next) {
        return new StringBuilder(text).append(first).append(middle).append(second).append(next);
    }

    // ---- finishing a builder ----------------------------------------------------------------

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finish(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String build(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String appendToString(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String closeWithInt(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String closeWithBoolean(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String endWithLong(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String endWithBoolean(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String appendIntAndBuild(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    public static String appendBooleanAndBuild(StringBuilder builder, Object value, Object end) {
        return finish(builder, value, end);
    }

    /** Replaces the first characters (a leading ", ") with the class name and closes the text. */
    public static String format(StringBuilder builder, int start, int end, String head, char close) {
        return builder.replace(start, end, head).append(close).toString();
    }

    public static String replace(StringBuilder builder, int start, int end, String head, char close) {
        return format(builder, start, end, head, close);
    }

    /** The message of a failure after the given prefix. */
    public static String buildMessage(Throwable error, StringBuilder prefix) {
        return prefix.append(error != null ? error.getMessage() : null).toString();
    }

    // ---- joining ----------------------------------------------------------------------------

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** {@code value}, separator and name appended to the builder, e.g. 42_default_sp. */
    public static String concat(Object value, StringBuilder builder, Object separator, Object name) {
        return builder.append(value).append(separator).append(name).toString();
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String join(Object value, StringBuilder builder, Object separator, Object name) {
        return concat(value, builder, separator, name);
    }

    public static String buildString(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String startJoined(Object first, Object second) {
        return concat(first, second);
    }

    public static String joinLong(String text, long value) {
        return text + value;
    }

    // ---- logging ----------------------------------------------------------------------------

    /** Logs {@code text} followed by {@code value} under {@code tag} at debug level. */
    public static void appendAndLog(CharSequence text, Object value, String tag) {
        Logger.d(tag, String.valueOf(text) + value);
    }

    public static void log(CharSequence text, Object value, String tag) {
        Logger.d(tag, String.valueOf(text) + value);
    }

    public static void debug(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logD(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void debugJoin(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void infoJoin(CharSequence text, Object value, String tag) {
        Logger.i(tag, String.valueOf(text) + value);
    }

    public static void append(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logConcat(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logValue(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithValue(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithTag(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logAppended(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logAppend(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logAppendedPath(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithBoolean(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logBooleanWithTag(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logFlag(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithString(CharSequence text, Object value, String tag) {
        log(text, value, tag);
    }

    // ---- one-entry values -------------------------------------------------------------------

    public static JSONObject jsonOf(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.e("LogBuilder", "jsonOf " + key, e);
        }
        return json;
    }

    public static JSONObject toJson(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject paramsOf(String key, Object value) {
        return jsonOf(key, value);
    }

    public static Map<String, String> mapOf(String key, String value) {
        return Collections.singletonMap(key, value);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle newBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static void addAll(Collection<String> target, String... values) {
        Collections.addAll(target, values);
    }

    /** The running hash of a generated message after a list field: (hash + list hash) * factor. */
    public static int hashList(List<?> list, int hash, int factor) {
        return (hash + (list != null ? list.hashCode() : 0)) * factor;
    }

    // ---- search results ---------------------------------------------------------------------

    /** A search that ends in a SearchException with the given failure code. */
    public static <T> Observable<T> build(int code, Long searchId, Throwable cause) {
        return Observable.error(new SearchException(code, searchId, cause));
    }

    public static <T> Observable<T> observableOf(int code, Long searchId, Throwable cause) {
        return build(code, searchId, cause);
    }

    public static <T> Observable<T> resultObservable(int code, Long searchId, Throwable cause) {
        return build(code, searchId, cause);
    }

    public static <T> Observable<T> toAlgError(int code, Long searchId, Throwable cause) {
        return build(code, searchId, cause);
    }

    // ---- monitor events ---------------------------------------------------------------------

    /**
     * Sends a monitor event. The monitor upload service is not part of this build, so the event
     * is logged and dropped.
     */
    public static void send(Event event) {
        if (event != null) {
            Logger.d("MonitorEvent", event.toString());
        }
    }

    public static void report(Event.EventBuilder builder) {
        send(new Event(builder));
    }

    public static void report(Event.Builder builder) {
        send(builder.build());
    }

    // ---- resources --------------------------------------------------------------------------

    /**
     * The application's display metrics. {@code app} is whatever handle on the application the
     * caller holds; the application instance itself is used.
     */
    public static DisplayMetrics getDisplayMetrics(Object app) {
        return BaseApplication.instance.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics displayMetrics(Object app) {
        return getDisplayMetrics(app);
    }

    public static DisplayMetrics getMetrics(Object app) {
        return getDisplayMetrics(app);
    }

    /** Colours the text with a colour resource of the application. */
    public static void setTextColor(Object app, int colorRes, TextView textView) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(BaseApplication.instance, colorRes));
        }
    }

    public static void applyTextColor(Object app, int colorRes, TextView textView) {
        setTextColor(app, colorRes, textView);
    }

    public static void setTextColorRes(Object app, int colorRes, TextView textView) {
        setTextColor(app, colorRes, textView);
    }

    public static void setTextColorFromRes(Object app, int colorRes, TextView textView) {
        setTextColor(app, colorRes, textView);
    }

    /**
     * Shows a string resource of the application as a short toast. {@code toast} is the caller's
     * toast helper; the text is shown as a plain toast on the main thread.
     */
    public static void showToast(Object app, int textRes, Object toast) {
        showToast(app, textRes, toast, BaseApplication.instance, Toast.LENGTH_SHORT);
    }

    public static void showDefaultToast(Object app, int textRes, Object toast) {
        showToast(app, textRes, toast);
    }

    /** Shows a string resource as a toast on {@code context} for {@code duration}. */
    public static void showToast(Object app, int textRes, Object toast, Context context, int duration) {
        Context target = context != null ? context.getApplicationContext() : BaseApplication.instance;
        String text = BaseApplication.instance.getString(textRes);
        BaseApplication.Companion.getMainHandler().post(() -> Toast.makeText(target, text, duration).show());
    }

    public static void showToastInContext(Object app, int textRes, Object toast, Context context, int duration) {
        showToast(app, textRes, toast, context, duration);
    }

    public static void showToastWith(Object app, int textRes, Object toast, Context context, int duration) {
        showToast(app, textRes, toast, context, duration);
    }
}
