/*
 * Callback receiving a request URL and an integer error code.
 */
package app.net;

public interface FailureListener {

    void onFailure(String requestUrl, int errorCode);
}
