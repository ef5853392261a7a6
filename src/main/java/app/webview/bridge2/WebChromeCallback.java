/*
 * Host-side hooks that a WebView wrapper calls for lifecycle, file picking, full-screen custom
 * views and page load progress. The host supplies a LifecycleOwner and receives pause and destroy
 * notices. It also gets file chooser requests, together with the callback that returns the chosen
 * URIs, along with custom view show and hide calls. Page start and finish arrive as well,
 * including a start variant that carries PagePerformance data.
 */
package app.webview.bridge2;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import app.webview.bridge.PagePerformance;

public interface WebChromeCallback {
    LifecycleOwner getLifecycleOwner();
    void onPause();
    void onDestroy();
    void onHideCustomView();

    /**
     * The host answers through the given ValueCallback with the URIs the user selected.
     */
    void onShowFileChooser(WebChromeClient.FileChooserParams fileChooserParams, ValueCallback<Uri[]> callback);
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
    void onPageStarted(WebView webView, String url);
    void onPageStartedWithBridge(WebView webView, String url, PagePerformance performance);
    void onPageFinished(WebView webView, String url);
    /** The page loaded successfully. */
    void onLoadFinished();
    /** The page failed to load. */
    void onLoadFailed();
}
