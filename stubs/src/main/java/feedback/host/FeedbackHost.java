/*
 * Stand-in for the rating/feedback SDK's host interface, which the app implements.
 */
package feedback.host;

import android.content.Context;

/** What the feedback client asks of the app: whether it is on, and opening the feedback page. */
public interface FeedbackHost {
    boolean isEnabled();

    void openFeedback(Context context, String host);
}
