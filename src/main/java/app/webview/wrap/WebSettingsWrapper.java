/*
 * Type that WebViewContainer.getSettings builds from a WebView's WebSettings and caches.
 */
package app.webview.wrap;

import android.webkit.WebSettings;

public class WebSettingsWrapper {

    public WebSettingsWrapper(WebSettings webSettings) {
    }
}
