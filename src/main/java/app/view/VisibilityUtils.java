package app.view;

import android.view.View;

/**
 * Sets a view's visibility only when it changes.
 */
public final class VisibilityUtils {

    private VisibilityUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
