/*
 * Stand-in for the maker's WebView monitor SDK: com.bytedance.android.monitor.webview.TTLiveWebViewMonitorJsBridge.
 * The JavaScript object pages report their monitor data to; here the reports are dropped.
 */
package com.bytedance.android.monitor.webview;

import android.webkit.WebView;

/** JavaScript bridge object for page monitor reports; accepts and drops them. */
public class TTLiveWebViewMonitorJsBridge {
    private final WebView webView;

    public TTLiveWebViewMonitorJsBridge(WebView webView) {
        this.webView = webView;
    }
}
