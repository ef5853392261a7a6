/*
 * Stand-in for the rating/feedback SDK's empty-result callback, which the app implements.
 */
package feedback.host;

/** Told when the feedback client has nothing to show. */
public interface FeedbackEmptyCallback {
}
