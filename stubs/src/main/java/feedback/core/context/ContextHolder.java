/*
 * Stand-in for the rating/feedback SDK's context holder.
 */
package feedback.core.context;

import android.content.Context;

/** The application context the feedback client works with; the app sets it. */
public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }
}
