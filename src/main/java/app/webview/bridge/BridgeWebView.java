/*
 * Builds a WebView that sets itself up when constructed, filters navigations and tracks page-load
 * state for its client and bridge. Every constructor calls init, which turns on interception, tags
 * the user agent, sets JavaScript and storage options, installs a BridgeWebViewClient bound to
 * this view and attaches a WebViewBridgeMethod. The client writes the volatile hasError and
 * isLoadSuccess flags and posts LoadStatus values, and the bridge posts PagePerformance and render
 * results through the same view. destroy and onDetachedFromWindow undo the bridge wiring.
 */
package app.webview.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;
import com.bytedance.webx.adapter.bytewebview.InnerWebView;

import app.applog.AppParams;
import app.base.BaseApplication;
import app.language2.AppLanguageUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public class BridgeWebView extends InnerWebView {

    public final WebViewBridgeMethod bridgeMethod = new WebViewBridgeMethod();
    public final MutableLiveData<LoadStatus> loadStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<PagePerformance> performanceData = new MutableLiveData<>();
    /**
     * Set by the client on a main-frame error; once set, onPageFinished no longer posts SUCCESS.
     */
    public volatile boolean hasError;
    /**
     * Becomes true on the first error-free onPageFinished; while true, error callbacks stop
     * posting FAIL.
     */
    public volatile boolean isLoadSuccess;

    public static final BridgeWebView.Companion companion = new Companion(null);

    public final void init(Context context) {
        enableIntercept();
        configureSettings();
        setWebViewClient(new BridgeWebViewClient(this));
        initBridge();
        if (Build.VERSION.SDK_INT >= 24)
            AppLanguageUtils.applyLanguage(context, AppLanguageUtils.INSTANCE.getSavedLanguage());
    }

    public void enableIntercept() {
        setEnableIntercept(true);
    }

    public BridgeWebView(Context context) {
        super(context);
        init(context);
    }

    public BridgeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BridgeWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public void initBridge() {
        f.b.f0.b.p.d.d.a((WebView) this, (f.b.f0.b.p.d.i) null);
        f.b.f0.b.p.d.d.a(this.bridgeMethod, this);
        this.bridgeMethod.attach(this);
    }

    public void configureSettings() {
        WebSettings settings = getSettings();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(settings.getUserAgentString()));
        // The app's versionName is appended after the marker eh_in/, so the agent ends with that
        // marker followed by the version.
        stringBuilder.append("; eh_in/");
        stringBuilder.append(((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName);
        settings.setUserAgentString(stringBuilder.toString());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy and onDetachedFromWindow run the same teardown; detach disposes the subscription
        // and clears the bridge's view, so running both leaves the bridge with no view either way.
        this.bridgeMethod.detach();
        f.b.f0.b.p.d.d.b(this.bridgeMethod, this);
        this.bridgeMethod.attach(null);
        Logger.i("SSWebView", "SSWebView destroy hashCode: " + hashCode());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.bridgeMethod.detach();
        f.b.f0.b.p.d.d.b(this.bridgeMethod, this);
        this.bridgeMethod.attach(null);
        Logger.i("SSWebView", "SSWebView onDetachedFromWindow hashCode: " + hashCode());
    }

    /**
     * Returns true to cancel the WebView's own load of url. A null webView, an empty url or any
     * exception while handling it all give true.
     */
    public final boolean shouldOverride(WebView webView, String url) {
        if (webView != null) {
            if (url == null || url.length() == 0) {
                return true;
            }
            try {
                if (StringsKt.startsWith(url, "intent://", false)) {
                    Intent intent = Intent.parseUri(url, 1);
                    String browserFallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (browserFallbackUrl == null || browserFallbackUrl.length() == 0) {
                        return false;
                    }
                    webView.loadUrl(browserFallbackUrl);
                    return true;
                } else if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
                    return false;
                } else {
                    // Any other scheme, for example tel:, is sent out through ACTION_VIEW; if no
                    // activity accepts it, the exception is swallowed and the load is still
                    // cancelled.
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
                    // context.
                    view.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextCompat.startActivity(webView.getContext(), view, null);
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    public final boolean checkUrl(String url) {
        boolean isValid = true;
        if (url == null || url.length() == 0) {
            Logger.e("SSWebView", "error: empty url");
        } else if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "file://", false)) {
            Logger.e("SSWebView", "invalid: url does not start with http https or file");
            isValid = false;
        }
        return isValid;
    }

    /**
     * If these flags stay set from an earlier load, onPageFinished posts no SUCCESS for a later
     * load on this view.
     */
    public final void resetLoadState() {
        hasError = false;
        isLoadSuccess = false;
    }

    public final WebViewBridgeMethod getBridgeMethod() {
        return this.bridgeMethod;
    }

    public final MutableLiveData<PagePerformance> getWebViewLoadPerformanceData() {
        return this.performanceData;
    }

    public final MutableLiveData<LoadStatus> getWebViewLoadStatusLiveData() {
        return this.loadStatusLiveData;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Only turns remote debugging on; passing false leaves the process-wide setting unchanged.
         */
        public final void setDebugEnabled(boolean enabled) {
            if (enabled) {
                WebView.setWebContentsDebuggingEnabled(enabled);
            }
        }
    }
}
