/*
 * Stand-in for the rating/feedback SDK's request-listener type, which the app implements.
 */
package feedback.host;

/** A feedback request the app hands to the feedback client. */
public interface FeedbackRequestListener {
}
