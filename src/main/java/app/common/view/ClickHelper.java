package app.common.view;

import android.view.View;

import app.core.click.ClickDurationKt;

/**
 * Sets click listeners that ignore a second tap right after the first.
 */
public final class ClickHelper {
    private ClickHelper() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            ClickDurationKt.eventDuration(view, listener);
        }
    }
}
