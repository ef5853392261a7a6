/*
 * Stand-in for the rating/feedback SDK's UI listener, which the app sets on the client.
 */
package feedback.dialog;

/** Listener of the feedback client's own dialogs. */
public interface FeedbackUiListener {
}
