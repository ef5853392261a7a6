/*
 * Stand-in for the maker's common-utility UIUtils, under the short name the code uses (f.b.j.d.j).
 */
package f.b.j.d;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/** View and screen helpers. */
public final class j {
    private j() {
    }

    /** dp to pixels. */
    public static float a(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The screen width in pixels. */
    public static int d(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Sets the view's visibility when it differs. */
    public static void a(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
