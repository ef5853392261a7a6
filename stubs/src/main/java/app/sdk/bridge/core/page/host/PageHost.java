/*
 * Stand-in for the maker's JS-bridge SDK page host (named as the code names it,
 * app.sdk.bridge.core.page.host.PageHost).
 */
package app.sdk.bridge.core.page.host;

import android.app.Activity;
import android.webkit.WebView;

import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.ref.ActivityRef;

/** The page a bridge call came from: its activity and WebView, and where the result goes. */
public interface PageHost extends ResultReceiver {
    Activity getActivity();

    ActivityRef getActivityRef();

    WebView getWebView();

    /** Sends the result of the call back to the page. */
    void sendResult(BridgeResponse response);

    /** The URL the page's WebView shows, or null. */
    default String getUrl() {
        WebView webView = getWebView();
        return webView != null ? webView.getUrl() : null;
    }

    /** The page's activity as a context, or null. */
    default android.content.Context getContext() {
        return getActivity();
    }
}
