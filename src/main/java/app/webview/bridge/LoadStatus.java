/*
 * Stages of a page load posted to BridgeWebView's loadStatusLiveData.
 */
package app.webview.bridge;

public enum LoadStatus {
    START,
    SUCCESS,
    SUCCESS_RENDER_FAIL,
    SUCCESS_RENDER_SUCCESS,
    FAIL
}
