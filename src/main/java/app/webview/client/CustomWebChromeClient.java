/*
 * Forwards WebView chrome events to a WebChromeCallback host. File-chooser requests are handed
 * over with their ValueCallback. Custom-view show and hide run the platform default before the
 * host is notified. A small 10x10 ARGB_8888 bitmap is supplied as the video poster.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;

import app.util3.CommonUtils;
import app.webview.bridge2.WebChromeCallback;

public final class CustomWebChromeClient extends WebChromeClient {
    public final WebChromeCallback host;

    public CustomWebChromeClient(WebChromeCallback host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
        WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.i("web-WebViewManager", "onShowFileChooser, start");
        host.onShowFileChooser(fileChooserParams, valueCallback);
        Logger.i("web-WebViewManager", "onShowFileChooser, end");
        // Returning true tells WebView the chooser request is being handled here, so the host
        // becomes responsible for eventually invoking valueCallback.
        return true;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        try {
            // A fixed 10x10 bitmap replaces the default poster; if creating it throws, the failure
            // is reported and the superclass poster is used instead.
            bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            CommonUtils.ensureNotReachHere(e, "width and height must be > 0");
            bitmap = super.getDefaultVideoPoster();
        }
        return bitmap;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        host.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        host.onShowCustomView(view, customViewCallback);
    }
}
