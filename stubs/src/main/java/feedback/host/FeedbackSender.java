/*
 * Stand-in for the rating/feedback SDK's request-sender interface, which the app implements.
 */
package feedback.host;

import java.util.Map;

/** Posts one feedback request body to url with the given headers and returns the response text. */
public interface FeedbackSender {
    String send(int type, String url, Map<String, String> headers) throws Exception;
}
