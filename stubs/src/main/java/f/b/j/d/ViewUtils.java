/*
 * Stand-in for the maker's common-utility view helper (readable name in a short package, f.b.j.d.ViewUtils).
 */
package f.b.j.d;

import android.view.View;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the view's visibility when it differs. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
