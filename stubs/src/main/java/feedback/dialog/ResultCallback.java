/*
 * Stand-in for the rating/feedback SDK's result callback, which the app implements.
 */
package feedback.dialog;

/** Told the answer to a rating check: a code (100 means show the prompt) and a message. */
public interface ResultCallback {
    void onResult(int code, String message);
}
