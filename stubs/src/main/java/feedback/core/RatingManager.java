/*
 * Stand-in for the rating/feedback SDK's rating manager. The rating service is not available here:
 * checks answer "not available" (never 100, so no prompt is shown) and showRating shows nothing.
 */
package feedback.core;

import android.content.Context;

import feedback.dialog.ResultCallback;

/** Decides whether to ask the user for a rating, and asks. */
public final class RatingManager {
    /** Code of every check answer: the rating service is not available. */
    public static final int NOT_AVAILABLE = -1;

    private static final RatingManager INSTANCE = new RatingManager();

    private RatingManager() {
    }

    public static RatingManager getInstance() {
        return INSTANCE;
    }

    /** Would show the rating prompt for source; shows nothing here. */
    public void showRating(Context context, String source) {
    }

    /** Answers the check for userId at once with {@link #NOT_AVAILABLE}. */
    public void checkRating(long userId, long delayMs, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(NOT_AVAILABLE, "rating service not available");
        }
    }
}
