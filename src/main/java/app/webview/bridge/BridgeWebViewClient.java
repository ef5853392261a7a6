/*
 * Turns WebView navigation and error callbacks into LoadStatus updates on the owning
 * BridgeWebView, and reroutes navigations the view should not load itself. A load posts START in
 * onPageStarted. It then posts SUCCESS in the first error-free onPageFinished, or FAIL when a
 * main-frame error sets hasError before success. The hasError and isLoadSuccess flags on the view
 * keep a later callback from overwriting an earlier outcome. Errors for URLs that checkUrl rejects
 * are ignored. When the render process is gone, the view is removed and destroyed and the app
 * keeps running.
 */
package app.webview.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.common.utility.Logger;
import kotlin.text.StringsKt;

public final class BridgeWebViewClient extends WebViewClient {

    public final BridgeWebView bridgeView;

    public BridgeWebViewClient(BridgeWebView bridgeWebView) {
        this.bridgeView = bridgeWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append("SSWebView shouldOverrideUrlLoading, url: ");
        sb.append(url);
        sb.append(", hashCode: ");
        sb.append(hashCode());
        Logger.i("SSWebView", sb.toString());
        // The view's own filter runs first. Only a URL it declines, meaning http, https or an
        // intent with no fallback, reaches the second check, and false lets the WebView load it.
        if (this.bridgeView.shouldOverride(webView, url)) {
            return true;
        }
        if (f.b.f0.b.p.d.d.a(url)) {
            f.b.f0.b.p.d.d.a(webView, url, null);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // After an error, a page that finishes while the status is still START is turned into
        // FAIL; any other status is left as it is.
        if (this.bridgeView.hasError) {
            if (this.bridgeView.getWebViewLoadStatusLiveData().getValue() == LoadStatus.START) {
                this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                return;
            }
            return;
        }
        // SUCCESS is posted once per load, because the flag set next makes later onPageFinished
        // calls skip this block.
        if (!this.bridgeView.isLoadSuccess) {
            this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.SUCCESS);
            this.bridgeView.isLoadSuccess = true;
            StringBuilder sb = new StringBuilder();
            sb.append("SSWebView onPageFinished, url: ");
            sb.append(url);
            sb.append(", isLoadUrlSuccess: ");
            sb.append(this.bridgeView.isLoadSuccess);
            sb.append(", hashCode: ");
            sb.append(hashCode());
            Logger.i("SSWebView", sb.toString());
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        StringBuilder sb = new StringBuilder();
        sb.append("SSWebView onPageStarted, ");
        sb.append("url: ");
        sb.append(url);
        sb.append(", isLoadUrlSuccess: ");
        sb.append(this.bridgeView.isLoadSuccess);
        sb.append(", hashCode: ");
        sb.append(hashCode());
        Logger.i("SSWebView", sb.toString());
        // Each start resets the status to START, which onPageFinished checks when turning an error
        // into FAIL; JavaScript is also switched on again at every start.
        this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.START);
        WebSettings settings = this.bridgeView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger.i("SSWebView", "SSWebView onReceivedError, " + "sdk int is " + Build.VERSION.SDK_INT + " isLoadUrlSuccess: " + this.bridgeView.isLoadSuccess + " hashCode: " + hashCode());
        // This older overload acts only below API 23; from 23 on, the WebResourceRequest overload
        // below handles errors, so returning here keeps one error from being counted twice.
        if (Build.VERSION.SDK_INT >= 23 || !this.bridgeView.checkUrl(failingUrl)) {
            return;
        }
        this.bridgeView.hasError = true;
        // FAIL is posted only if SUCCESS has not been reported yet; hasError is set either way, so
        // a later onPageFinished cannot post SUCCESS.
        if (!this.bridgeView.isLoadSuccess) {
            this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
            this.bridgeView.isLoadSuccess = false;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Logger.i("SSWebView", "SSWebView onReceivedError, " + "is for main frame " + webResourceRequest.isForMainFrame() + " isLoadUrlSuccess: " + this.bridgeView.isLoadSuccess + " hashCode: " + hashCode());
        BridgeWebView bridgeWebView = this.bridgeView;
        Uri url = webResourceRequest.getUrl();
        if (bridgeWebView.checkUrl(url != null ? url.toString() : null)) {
            // Only main-frame failures count; errors in images, scripts and other sub-resources
            // leave the load status untouched.
            if (webResourceRequest.isForMainFrame()) {
                this.bridgeView.hasError = true;
                if (!this.bridgeView.isLoadSuccess) {
                    this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                    this.bridgeView.isLoadSuccess = false;
                }
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        BridgeWebView bridgeWebView = this.bridgeView;
        Uri url = webResourceRequest.getUrl();
        String uri = url != null ? url.toString() : null;
        String str = "/favicon.ico";
        boolean isNotFavicon = true;
        if (bridgeWebView.checkUrl(uri)) {
            String path;
            if (!webResourceRequest.isForMainFrame() && (path = webResourceRequest.getUrl().getPath()) != null && StringsKt.endsWith(path, str, false)) {
                isNotFavicon = false;
            }
            if (isNotFavicon) {
                if (webResourceRequest.isForMainFrame()) {
                    Logger.i("SSWebView", "SSWebView onReceivedHttpError " + "isLoadUrlSuccess: " + this.bridgeView.isLoadSuccess);
                    this.bridgeView.hasError = true;
                    if (!this.bridgeView.isLoadSuccess) {
                        this.bridgeView.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                        this.bridgeView.isLoadSuccess = false;
                        return;
                    }
                    return;
                }
                // Other sub-resource HTTP errors are logged and do not change the load state.
                StringBuilder sb = new StringBuilder();
                sb.append("SSWebView onReceivedHttpError not main frame, url=");
                sb.append(webResourceRequest.getUrl());
                Logger.i("SSWebView", sb.toString());
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("SSWebView onReceivedHttpError, ");
            sb2.append("favicon.ico request err: ");
            sb2.append("statusCode=");
            sb2.append(webResourceResponse.getStatusCode());
            sb2.append(", ");
            sb2.append("reasonPhrase=");
            sb2.append(webResourceResponse.getReasonPhrase());
            sb2.append(", hashCode: ");
            sb2.append(hashCode());
            Logger.i("SSWebView", sb2.toString());
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        String str;
        if (renderProcessGoneDetail.didCrash()) {
            Logger.e("SSWebView", "renderProcessGone with crash");
            str = "RenderProcessGone with crash";
        } else {
            Logger.e("SSWebView", "renderProcessGone kill");
            str = "RenderProcessGone kill";
        }
        f.b.o.r.e.c(str);
        try {
            // The view is detached from its parent and destroyed, since a WebView whose renderer
            // is gone cannot be reused; failures here are logged, not rethrown.
            ViewGroup viewGroup = null;
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.destroy();
        } catch (Throwable th) {
            Logger.e("SSWebView", "onRenderProcessGone remove and destroy webview error", th);
        }
        // Returning true tells the system the app handled the loss, so the app process is not
        // killed.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
