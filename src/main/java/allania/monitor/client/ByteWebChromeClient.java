package allania.monitor.client;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient the page monitor installs on a web view; it records progress and title in
 * its callbacks and passes each on to the WebChromeClient behaviour.
 */
public class ByteWebChromeClient extends WebChromeClient {
    /** The app's own client, which the monitoring callbacks pass each event on to; null when none is set. */
    public WebChromeClient delegate;
}
