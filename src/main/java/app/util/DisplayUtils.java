package app.util;

import android.util.DisplayMetrics;

import app.base.BaseApplication;

/**
 * The application's display metrics, for dp sizes computed in code.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** {@code app} is whatever handle on the application the caller holds; the application is used. */
    public static DisplayMetrics getDisplayMetrics(Object app) {
        return BaseApplication.instance.getResources().getDisplayMetrics();
    }
}
