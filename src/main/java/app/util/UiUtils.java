package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * Resource lookups, click wrapping and event sending for the square and scan screens; the work is
 * done by EventReporter.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static String getString(int resId) {
        return EventReporter.getString(resId);
    }

    public static int getColor(int resId) {
        return EventReporter.getColor(resId);
    }

    public static Drawable getDrawable(int resId, Context context) {
        return EventReporter.getDrawable(resId, context);
    }

    public static void reportEvent(TrackEvent event) {
        EventReporter.report(event);
    }

    public static View.OnClickListener debounceClick(Function1<? super View, Unit> onClick) {
        return EventReporter.toClickListener(onClick);
    }
}
