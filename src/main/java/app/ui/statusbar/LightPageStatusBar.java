package app.ui.statusbar;

import android.app.Activity;

/**
 * Sets up the status bar of a light page: drawn over by the page, with dark icons.
 */
public final class LightPageStatusBar {
    private LightPageStatusBar() {
    }

    public static void initStatusBar(Activity activity) {
        StatusBarHelper.INSTANCE.applyStatusBarOverlay(activity, null, -1, 0);
        StatusBarHelper.INSTANCE.setStatusBarDarkMode(activity.getWindow());
    }
}
