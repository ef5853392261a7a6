package app.util2;

import android.app.Activity;

/**
 * Follows the display refresh rate: each time an activity comes to the front, the current rate is
 * read again from its display.
 */
public final class RefreshRateListener {
    public void onActivityResume(Activity activity) {
        if (activity != null) {
            RefreshRate.updateRefreshRate(activity);
        }
    }
}
