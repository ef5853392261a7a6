/*
 * Stand-in for the maker's WebView extension SDK base view (com.bytedance.webx.adapter.bytewebview.InnerWebView).
 */
package com.bytedance.webx.adapter.bytewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView that remembers the clients set on it and carries a request-interception switch. */
public class InnerWebView extends WebView {
    private WebChromeClient chromeClient;
    private WebViewClient viewClient;
    private boolean enableIntercept;

    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.viewClient = client;
        super.setWebViewClient(client);
    }

    public WebChromeClient getWebChromeClientCompat() {
        return chromeClient;
    }

    public WebViewClient getWebViewClientCompat() {
        return viewClient;
    }

    public void setEnableIntercept(boolean enable) {
        this.enableIntercept = enable;
    }
}
