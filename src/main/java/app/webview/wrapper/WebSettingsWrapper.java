/*
 * Constructor accepts a WebSettings but keeps no state from it.
 */
package app.webview.wrapper;

import android.webkit.WebSettings;

public class WebSettingsWrapper {

    public WebSettingsWrapper(WebSettings webSettings) {
    }
}
