package com.bytedance.webx.adapter.bytewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.core.webx.ext.webview.WebViewWrapper;

/**
 * The web view of the app's web container: an extendable web view that tells the clients the
 * app set on it and carries a request-interception switch.
 */
public class InnerWebView extends WebViewWrapper {
    public boolean enableIntercept;

    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The chrome client the app set, or null. */
    public WebChromeClient getWebChromeClientCompat() {
        return extendableWebChromeClient != null ? extendableWebChromeClient.client : null;
    }

    /** The WebViewClient the app set, or null. */
    public WebViewClient getWebViewClientCompat() {
        return extendableWebViewClient != null ? extendableWebViewClient.client : null;
    }

    public void setEnableIntercept(boolean enable) {
        this.enableIntercept = enable;
    }
}
