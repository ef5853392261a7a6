/*
 * Stand-in for the rating/feedback SDK's entry point. The feedback service is not available here:
 * the client keeps the listener it is given and drops what is submitted to it.
 */
package feedback.core.sdk;

import feedback.dialog.FeedbackUiListener;

/** Holds the one feedback client. */
public final class FeedbackSdk {
    public static final Client client = new Client();

    private FeedbackSdk() {
    }

    /** The feedback client: accepts requests and settings and drops them. */
    public static final class Client {
        public FeedbackUiListener listener;

        /** Accepts a request or a settings object; nothing is sent. */
        public void submit(Object request) {
        }
    }
}
