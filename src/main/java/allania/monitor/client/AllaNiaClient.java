package allania.monitor.client;

import android.webkit.WebViewClient;

/**
 * The WebViewClient the page monitor installs on a web view; it records page statistics in its
 * callbacks and passes each on to the WebViewClient behaviour.
 */
public class AllaNiaClient extends WebViewClient {
    /** The app's own client, which the monitoring callbacks pass each event on to; null when none is set. */
    public WebViewClient delegate;
}
