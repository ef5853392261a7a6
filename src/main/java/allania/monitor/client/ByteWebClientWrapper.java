/*
 * Feeds WebView page events into a per-page statistics object and a monitoring registry, and
 * serves cached or offline responses for intercepted requests. pageClient handles page-level
 * callbacks and chromeClient handles browser-chrome callbacks. Both update the shared monitor's
 * PageInfo (load timestamps, resource counts, the last error) and then notify a parent
 * WebViewContainer if one exists. onLoadUrl prepares each load: it builds reporters, resets
 * PageInfo, posts a timeout task and may install a JavaScript bridge. onPageFinished and the
 * detach callback cancel that task and trigger reports. The webView field must be set before any
 * callback runs, because interceptRequest and the container lookup read it.
 */
package allania.monitor.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.bytedance.android.monitor.webview.TTLiveWebViewMonitorJsBridge;
import com.bytedance.allania.InnerWebView;

import app.sdk.hybrid.monitor.webview.MonitorReporter;
import app.sdk.hybrid.monitor.webview.MonitorScriptBuilder;
import app.sdk.hybrid.monitor.webview.WebViewMonitorRegistry;
import app.sdk.hybrid.monitor.webview.config.MonitorConfig;
import preload.cache.PreloadConfig;
import preload.cache.PreloadRegistry;
import com.sdk.kit.preload.cache.model.OfflineResource;
import resource.cache.ResourceCache;
import npth.util.NpthUtils;
import app.webview.wrap.WebViewContainer;
import app.web.monitor.WebMonitor;
import app.web.monitor.stat.PageInfo;
import app.web.monitor.stat.WebEventListener;
import app.web.monitor.stat.WebViewMonitor;
import app.web.monitor.stat.report.BlankScreenReporter;
import app.web.monitor.stat.report.LoadingTimeReporter;
import app.web.monitor.stat.report.PageLoadResultReporter;
import app.web.monitor.stat.report.PageStayTimeReporter;
import app.web.monitor.stat.report.PerformanceTimingReporter;
import app.web.monitor.stat.report.ResLoadErrorReporter;
import app.web.monitor.stat.report.UsageStatReporter;
import app.webview.settings.PreloadSettings;

/**
 * The attach-state callbacks time when the view appears and disappears, and detaching is what runs
 * the reporters' final page step.
 */
public class ByteWebClientWrapper
        implements View.OnAttachStateChangeListener {
    /**
     * Code paths copy this field to a local and check it for null and for enabled before touching
     * pageInfo. When it is null, statistics are skipped, but delegate calls and container
     * notifications still happen.
     */
    public WebViewMonitor monitor;
    /**
     * This works together with WebMonitor.Holder.instance.isMonitorEnabled(), and both must be true for the
     * registry-driven script and bridge work.
     */
    public boolean monitorEnabled;
    /**
     * interceptRequest calls canLoadCache on this view and findContainer reads its parent, so a
     * null value makes those paths throw a NullPointerException.
     */
    public InnerWebView webView;

    /**
     * Page-level client: each callback combines the delegate or super call, a PageInfo update and
     * a container notification. The order differs from method to method, as noted below.
     */
    public final AllaNiaClient pageClient = new AllaNiaClient() {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            if (WebMonitor.Holder.instance.debugEnabled) {
                String message = "byte_webview_shouldInterceptRequest   url = " + url;
                NpthUtils.log("bw_ByteWebClientWrapper");
            }
            // resourceCount counts every request that reaches this method, whoever serves it. For
            // example, with three requests of which the delegate answers one, resourceCount is 3
            // and customerResCount is 1.
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                webViewMonitor.pageInfo.resourceCount++;
            }
            WebResourceResponse response = null;
            // The delegate gets the first chance. A non-null response from it is returned as is
            // and never reaches the cache or offline lookup.
            if (delegate != null) {
                response = delegate.shouldInterceptRequest(view, url);
            }
            // The container is notified only when the delegate declined the request.
            if (response == null) {
                notifyWebViewClient();
            }
            if (response != null) {
                final WebViewMonitor currentMonitor = monitor;
                if (currentMonitor != null && currentMonitor.enabled) {
                    currentMonitor.pageInfo.customerResCount++;
                }
                return response;
            }
            // Falls back to the cache and offline lookup, which may still return null so that the
            // WebView loads the request itself.
            return interceptRequest(url);
        }

        public void onPageStarted(WebView view,
                                  String url,
                                  Bitmap favicon) {
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                PageInfo pageInfo = webViewMonitor.pageInfo;
                pageInfo.pageUrl = url;
                // A second onPageStarted on the same PageInfo, such as after a redirect, keeps the
                // first timestamp but updates pageUrl.
                if (pageInfo.startedTime == 0L) {
                    pageInfo.startedTime = SystemClock.uptimeMillis();
                }
            }

            if (WebMonitor.Holder.instance.isMonitorEnabled() && monitorEnabled) {
                final WebViewMonitorRegistry registry = (WebViewMonitorRegistry) WebViewMonitorRegistry.instance;
                final MonitorConfig monitorConfig = registry.getConfig(view);
                final boolean enabled = monitorConfig != null && monitorConfig.enabled;

                // The auto-report tag stored on the view marks the page report as done, so
                // reportPage runs at most once per view while the tag stays set.
                if (enabled
                        && registry.isMonitored(view)
                        && !"ttlive_web_view_auto_report_tag".equals(registry.getTag(view, "ttlive_web_view_auto_report_tag"))) {
                    // When the registry has no reporter, the tag below is still written, so no
                    // later page start on this view reports either.
                    if (registry.reporter != null && registry.isMonitored(view)) {
                        registry.reporter.reportPage(view);
                    }
                    registry.setTag(view, "ttlive_web_view_auto_report_tag", "ttlive_web_view_auto_report_tag");
                }
            }
            // Here the container is notified before super runs. onPageFinished calls super first.
            notifyWebViewClient();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view,
                                   String url) {
            super.onPageFinished(view, url);

            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                // finishedTime is recorded once per PageInfo and only for URLs that isSkippedUrl
                // lets through. Only that first finish sends the report flagged (true, false).
                if (webViewMonitor.pageInfo.finishedTime == 0L
                        && !WebViewMonitor.isSkippedUrl(url)) {
                    final PageInfo pageInfo = webViewMonitor.pageInfo;
                    pageInfo.pageUrl = url;
                    pageInfo.finishedTime = SystemClock.uptimeMillis();
                    if (webViewMonitor.enabled) {
                        webViewMonitor.reportPageInternal(view, true, false);
                    }
                }
                // Cancels the 3000 ms timeout task that onLoadUrl posts. This happens on every
                // finish of an enabled monitor, including skipped URLs and repeated finishes.
                webViewMonitor.handler.removeCallbacks(webViewMonitor.timeoutTask);
            }
            notifyWebViewClient();
        }

        @Override
        public void onReceivedError(WebView view,
                                    WebResourceRequest request,
                                    WebResourceError error) {
            // The delegate sees the error before it is recorded.
            if (delegate != null) {
                delegate.onReceivedError(view, request, error);
            }
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                // A null request or URL, or a URL that NpthUtils.isHttpUrl rejects, records
                // nothing. Sub-resource errors are recorded too, and mainFrameError tells them
                // apart from main-frame errors.
                Uri requestUrl = request == null ? null : request.getUrl();
                if (requestUrl != null && NpthUtils.isHttpUrl(requestUrl.toString())) {
                    PageInfo pageInfo = webViewMonitor.pageInfo;
                    // onReceivedError writes -1, onReceivedHttpError writes -2 and
                    // onReceivedSslError writes -3, so the report shows which callback recorded
                    // the error. Each error overwrites the previous fields, and each one triggers
                    // its own report.
                    pageInfo.errorType = -1;
                    pageInfo.mainFrameError = request.isForMainFrame();
                    webViewMonitor.pageInfo.errorUrl = requestUrl.toString();
                    // A null error object is recorded as code 0.
                    webViewMonitor.pageInfo.errorCode = error == null ? 0 : error.getErrorCode();

                    webViewMonitor.reportPageInternal(view);
                }
            }
            notifyWebViewClient();
        }

        @Override
        public void onReceivedHttpError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            // Unlike onReceivedError, this path does not filter on isHttpUrl. Any request with a
            // non-null URL is recorded.
            super.onReceivedHttpError(view, request, errorResponse);

            WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null
                    && webViewMonitor.enabled
                    && request != null
                    && request.getUrl() != null) {
                PageInfo pageInfo = webViewMonitor.pageInfo;
                pageInfo.errorType = -2;
                pageInfo.mainFrameError = request.isForMainFrame();
                webViewMonitor.pageInfo.errorUrl = request.getUrl().toString();
                // The HTTP status, for example 404, becomes errorCode. A null response records 0.
                webViewMonitor.pageInfo.errorCode = errorResponse == null ? 0 : errorResponse.getStatusCode();
                webViewMonitor.reportPageInternal(view);
            }
            notifyWebViewClient();
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler,
                                       SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (WebMonitor.Holder.instance.debugEnabled) {
                NpthUtils.log("bw_ByteWebClientWrapper");
            }
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null
                    && webViewMonitor.enabled
                    && error != null) {
                PageInfo pageInfo = webViewMonitor.pageInfo;
                pageInfo.errorType = -3;
                // An SSL error names no frame, so it stays an error of the page itself.
                pageInfo.mainFrameError = true;
                // errorMsg is set only in this path, so the other error kinds leave any earlier
                // message in place.
                pageInfo.errorCode = error.getPrimaryError();
                webViewMonitor.pageInfo.errorUrl = error.getUrl();
                webViewMonitor.pageInfo.errorMsg = error.toString();
                webViewMonitor.reportPageInternal(view);
            }
            notifyWebViewClient();
        }

        // The container is notified only when super did not take over the navigation.
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean ret = super.shouldOverrideUrlLoading(view, request);
            if (!ret) {
                notifyWebViewClient();
            }
            return ret;
        }

        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            // url is null when the request or its URL is null. interceptRequest still receives it,
            // and its empty-URL check then skips the resource cache.
            String url = request != null && request.getUrl() != null ?
                    request.getUrl().toString() : null;
            if (WebMonitor.Holder.instance.debugEnabled) {
                String message = "byte_webview_shouldInterceptRequest url = " + url;
                NpthUtils.log("bw_ByteWebClientWrapper");
            }
            final WebViewMonitor webViewMonitor = monitor;
            // Counted the same way as in the String overload, so both API levels give comparable
            // resourceCount values.
            if (webViewMonitor != null && webViewMonitor.enabled) {
                webViewMonitor.pageInfo.resourceCount++;
            }
            WebResourceResponse response = null;
            if (delegate != null) {
                response = delegate.shouldInterceptRequest(view, request);
            }

            // As in the String overload, the container is notified only when the delegate returned
            // nothing.
            if (response == null) {
                notifyWebViewClient();
            }
            if (response != null) {
                final WebViewMonitor currentMonitor = monitor;
                if (currentMonitor != null && currentMonitor.enabled) { //统计拦截资源的次数
                    currentMonitor.pageInfo.customerResCount++;
                }
                return response;
            }
            return interceptRequest(url);
        }

        /**
         * before Android L
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The delegate is called before the error is recorded, in the same order as the
            // request-based overload.
            if (delegate != null) {
                delegate.onReceivedError(view, errorCode, description, failingUrl);
            }
            final WebViewMonitor webViewMonitor = monitor;
            // Only URLs that isHttpUrl accepts are recorded. Other schemes just pass through to
            // the notification.
            if (webViewMonitor != null
                    && webViewMonitor.enabled
                    && NpthUtils.isHttpUrl(failingUrl)) {
                PageInfo pageInfo = webViewMonitor.pageInfo;
                pageInfo.errorType = -1;
                // This callback reports only errors of the page's own document.
                pageInfo.mainFrameError = true;
                pageInfo.errorCode = errorCode;
                webViewMonitor.pageInfo.errorUrl = failingUrl;
                webViewMonitor.reportPageInternal(view);
            }
            notifyWebViewClient();
        }

        /********************************************************/
        /********************** super methods *******************/
        /********************************************************/

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // These pass-through overrides call super and then notify the container. The ones that
            // return a boolean notify only when super reported the event as unhandled.
            super.doUpdateVisitedHistory(view, url, isReload);
            notifyWebViewClient();
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            notifyWebViewClient();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            notifyWebViewClient();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            notifyWebViewClient();
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            notifyWebViewClient();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            notifyWebViewClient();
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
            notifyWebViewClient();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // super's result is passed back unchanged, so super decides what happens to the app
            // after the renderer is lost.
            boolean ret = super.onRenderProcessGone(view, detail);
            if (!ret) {
                notifyWebViewClient();
            }
            return ret;
        }

        @Override
        public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            super.onSafeBrowsingHit(view, request, threatType, callback);
            notifyWebViewClient();
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            notifyWebViewClient();
        }

        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            notifyWebViewClient();
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
            notifyWebViewClient();
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            boolean ret = super.shouldOverrideKeyEvent(view, event);
            if (!ret) {
                notifyWebViewClient();
            }
            return ret;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same rule as the request-based overload: notify only when super did not override the
            // load.
            boolean ret = super.shouldOverrideUrlLoading(view, url);
            if (!ret) {
                notifyWebViewClient();
            }
            return ret;
        }
    };

    /**
     * Chrome-level client: it tracks load progress and title timing, and injects the monitoring
     * script once per URL.
     */
    public final ByteWebChromeClient chromeClient = new ByteWebChromeClient() {

        @Override
        public void onProgressChanged(final WebView view,
                                      final int progress) {
            super.onProgressChanged(view, progress);
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                // Holds the latest reported progress, in the WebView's 0 to 100 range.
                webViewMonitor.pageInfo.progress = progress;
            }
            if (WebMonitor.Holder.instance.isMonitorEnabled() && monitorEnabled) {

                final WebViewMonitorRegistry registry = (WebViewMonitorRegistry) WebViewMonitorRegistry.instance;
                final MonitorConfig monitorConfig = registry.getConfig(view);
                final boolean enabled = monitorConfig != null && monitorConfig.enabled;
                // Injection waits until progress reaches 15. For example, progress 10 does
                // nothing, while the first event at 20 or above for a new URL injects.
                if (enabled
                        && progress >= 15
                        && view != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The injected script needs JavaScript, so JavaScript is switched on for this
                    // view if it is off.
                    if (!view.getSettings().getJavaScriptEnabled()) {
                        view.getSettings().setJavaScriptEnabled(true);
                    }

                    // Any exception in the lookup, build or evaluation is caught, so a failed
                    // injection never stops the progress callback or the notification after it.
                    try {
                        int sdkInt2 = Build.VERSION.SDK_INT;
                        final String url = view.getUrl();
                        final String lastUrl = registry.getTag(view, "ttlive_web_view_last_url_tag");
                        // The last-URL tag limits injection to once per distinct URL. Progress 20,
                        // 60 and 100 for one page inject once; a new non-empty URL injects again.
                        if (!TextUtils.isEmpty(url) && !url.equals(lastUrl)) {
                            final MonitorConfig config = registry.getConfig(view);
                            // Without a config, a built-in default script is used with an empty
                            // SDK name and override turned on.
                            final String script = config == null
                                    ? "SlardarHybrid('config',{sendCommonParams:{},monitors:{StaticErrorMonitor:{ignore:[]},StaticPerformanceMonitor:{slowSession:8000,sampleRate:0.1},FPSMonitor:{interval:3000},MemoryMonitor:{interval:3000},PerformanceMonitor:{interval:100,checkPoint:['DOMContentLoaded','load']}}});"
                                    : config.script;
                            final String sdkName = config == null ? "" : config.name;
                            final boolean over = config == null || config.override;
                            // The builder combines the context, name, script and override flag
                            // into one script, which is evaluated without a result callback.
                            final String buildScript = MonitorScriptBuilder.build(view.getContext(), sdkName, script, over);
                            view.evaluateJavascript(buildScript, null);

                            // The tag is written only after evaluateJavascript returns. If an
                            // earlier step throws, the tag stays unset and the next progress event
                            // tries again.
                            registry.setTag(view, "ttlive_web_view_last_url_tag", url);
                            registry.recordUrl(url);

                            final MonitorConfig config2 = registry.getConfig(view);
                            if (config2 != null) {
                                MonitorReporter reporter = config2.reporter;
                            }
                        }
                    } catch (Exception ignored) {
                        //ignored
                    }
                }
            }
            notifyChromeClient();
        }

        /* ************ ChromeClient ************ */


        @Override
        public void onReceivedTitle(WebView view,
                                    String title) {
            super.onReceivedTitle(view, title);

            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) {
                PageInfo pageInfo = webViewMonitor.pageInfo;
                // Only the first title of a PageInfo is timed. A fresh PageInfo from onLoadUrl
                // allows the next load to be timed.
                if (pageInfo.receivedTitleTime == 0L) {
                    pageInfo.receivedTitleTime = SystemClock.uptimeMillis();
                }
            }
            notifyChromeClient();
        }

        /********************************************************/
        /********************** super methods *******************/
        /********************************************************/

        @Override
        public View getVideoLoadingProgressView() {
            // This is the one chrome override that returns super's result without notifying the
            // container.
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            notifyChromeClient();
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            notifyChromeClient();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // As in the page client, an event that super handled does not reach the container
            // notification.
            boolean ret = super.onConsoleMessage(consoleMessage);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // A false result means super opened no new window, and only then is the container
            // notified.
            boolean ret = super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            notifyChromeClient();
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            notifyChromeClient();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            notifyChromeClient();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            notifyChromeClient();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            boolean ret = super.onJsAlert(view, url, message, result);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            boolean ret = super.onJsBeforeUnload(view, url, message, result);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            boolean ret = super.onJsConfirm(view, url, message, result);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            boolean ret = super.onJsPrompt(view, url, message, defaultValue, result);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public boolean onJsTimeout() {
            boolean ret = super.onJsTimeout();
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            notifyChromeClient();
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            notifyChromeClient();
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            notifyChromeClient();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            notifyChromeClient();
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            notifyChromeClient();
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            notifyChromeClient();
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            notifyChromeClient();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            notifyChromeClient();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean ret = super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            if (!ret) {
                notifyChromeClient();
            }
            return ret;
        }
    };

    @Override
    public void onViewAttachedToWindow(View v) {
        // Unlike detach, this stamps attachedTime without checking enabled. The listener must be
        // registered only on WebViews, or the cast throws.
        WebViewMonitor webViewMonitor = monitor;
        if (webViewMonitor != null) {
            WebView attachedView = (WebView) v;
            webViewMonitor.pageInfo.attachedTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching ends the page's statistics: it stamps detachTime, cancels the pending timeout
        // and reports with flags (false, true) unless the monitor is paused.
        final WebViewMonitor webViewMonitor = monitor;
        if (webViewMonitor != null) {
            WebView detachedView = (WebView) v;
            if (webViewMonitor.enabled) {
                webViewMonitor.pageInfo.detachTime = SystemClock.uptimeMillis();
                webViewMonitor.handler.removeCallbacks(webViewMonitor.timeoutTask);
                if (!webViewMonitor.paused) {
                    webViewMonitor.reportPageInternal(detachedView, false, true);
                }
                // In this class, reporters' onPageFinished is called only from here. They receive
                // the final PageInfo, including the detach time.
                for (WebEventListener reporter : webViewMonitor.reporters) {
                    if (reporter.isEnabled()) {
                        reporter.onPageFinished(webViewMonitor.pageInfo, detachedView);
                    }
                }
            }
        }
    }


    /**
     * Lookup order is: the webView.canLoadCache gate, then the resource cache, then the offline
     * preload store. A null result lets the WebView load the request itself. A cache hit adds to
     * preloadResCount and an offline hit adds to offlineResCount, so one request never counts in
     * both. The webView field must be set before this is called.
     */
    public WebResourceResponse interceptRequest(final String url) {
        // A URL that canLoadCache rejects returns null before any counting or lookup.
        if (!webView.canLoadCache(url)) {
            return null;
        }

        final PreloadSettings preloadSettings = PreloadSettings.Holder.instance;
        WebResourceResponse response;
        // preloadSettings.enabled gates only the resource cache. The offline lookup below still
        // runs when a PreloadConfig instance exists.
        if (!preloadSettings.enabled) {
            if (WebMonitor.Holder.instance.debugEnabled) {
                NpthUtils.log("shouldInterceptRequest");
            }
            response = null;
        } else {
            final ResourceCache resourceCache = preloadSettings.cache;
            // A null cache or an empty URL skips the cache lookup.
            if (resourceCache != null && !TextUtils.isEmpty(url)) {
                response = resourceCache.loadResponse(url);
            } else {
                response = null;
            }
            final String mimeType = (response != null) ? response.getMimeType() : null;
            if (WebMonitor.Holder.instance.debugEnabled) {
                String message = "[mimeType: " + mimeType + "] [url: " + url + "]";
                NpthUtils.log("shouldInterceptRequest");
            }
        }
        //拿到缓存 视为缓存命中
        if (response != null) { // cache
            final WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null && webViewMonitor.enabled) { //命中缓存的次数
                webViewMonitor.pageInfo.preloadResCount++;
            }
            return response;
        }
        //进一步离线
        if (PreloadConfig.getInstance() != null) {
            // createRequest returns null for a URL the offline store cannot serve, and the request
            // then falls through to return null.
            OfflineResource offresponse = WebMonitor.Holder.instance.createRequest(url);
            if (offresponse != null) {
                //命中预加载
                final WebViewMonitor webViewMonitor = monitor;
                if (webViewMonitor != null && webViewMonitor.enabled) {
                    webViewMonitor.pageInfo.offlineResCount++;
                }
                //命中 自添加key
                PreloadRegistry.addKey(url);
                return WebMonitor.Holder.instance.interceptRequest(offresponse);
            }
        }

        return null;
    }

    /**
     * Call this before the view loads the URL. It prepares reporters, PageInfo and the timeout for
     * the page callbacks that follow. A null URL does nothing.
     */
    public void onLoadUrl(WebView webView,
                          String url) {
        //监控包装
        if (url != null) {
            WebViewMonitor webViewMonitor = monitor;
            if (webViewMonitor != null
                    && webViewMonitor.enabled
                    && !WebViewMonitor.isSkippedUrl(url)) {
                // Reporters are created once, on the first non-skipped load. Each service switch
                // adds its own reporter, and later loads reuse them.
                if (webViewMonitor.reporters.isEmpty()) {
                    if (NpthUtils.isServiceEnabled("bw_page_load_time")) {
                        webViewMonitor.reporters.add(new LoadingTimeReporter(webViewMonitor));
                    }
                    if (NpthUtils.isServiceEnabled("bw_page_load_result")) {
                        webViewMonitor.reporters.add(new PageLoadResultReporter(webViewMonitor));
                    }
                    if (NpthUtils.isServiceEnabled("bw_res_load_error")) {
                        webViewMonitor.reporters.add(new ResLoadErrorReporter(webViewMonitor));
                    }
                    if (NpthUtils.isServiceEnabled("bw_blank_screen")) {
                        webViewMonitor.reporters.add(new BlankScreenReporter(webViewMonitor));
                    }
                    if (PerformanceTimingReporter.isTimingSwitchOn()) {
                        webViewMonitor.reporters.add(new PerformanceTimingReporter(webViewMonitor));
                    }
                    if (NpthUtils.isServiceEnabled("bw_page_stay_time")) {
                        webViewMonitor.reporters.add(new PageStayTimeReporter(webViewMonitor));
                    }
                    if (UsageStatReporter.isUsageSwitchOn()) {
                        webViewMonitor.reporters.add(new UsageStatReporter());
                    }
                } else { // reporters already exist: start over with fresh page info
                    NpthUtils.log("bw_WebViewMonitor");
                    // Clearing paused lets the next detach report again. A fresh PageInfo resets
                    // every counter and timestamp for the new load.
                    webViewMonitor.paused = false;
                    webViewMonitor.pageInfo = new PageInfo();
                }
                PageInfo pageInfo = webViewMonitor.pageInfo;
                pageInfo.originalUrl = url;
                pageInfo.pageUrl = url;
                // loadStartTime is stamped on every load. startedTime in onPageStarted is set only
                // while it is 0, and a fresh PageInfo makes it 0 again, so each load gets its own
                // page start.
                pageInfo.loadStartTime = SystemClock.uptimeMillis();
                // Reporters see the page start only after the URL and loadStartTime are set, so
                // they can read them.
                for (WebEventListener reporter : webViewMonitor.reporters) {
                    if (reporter.isEnabled()) {
                        reporter.onPageStarted(webViewMonitor.pageInfo, webView);
                    }
                }
                // Removing the task before posting it keeps at most one timeout pending. It runs
                // 3000 ms after this call unless onPageFinished or detach cancels it first.
                webViewMonitor.handler.removeCallbacks(webViewMonitor.timeoutTask);
                webViewMonitor.handler.postDelayed(webViewMonitor.timeoutTask, 3000L);
            }
            //javabridge
            if (WebMonitor.Holder.instance.isMonitorEnabled() && monitorEnabled) {
                final WebViewMonitorRegistry registry = (WebViewMonitorRegistry) WebViewMonitorRegistry.instance;
                final MonitorConfig monitorConfig = registry.getConfig(webView);
                if (monitorConfig != null) {
                    final MonitorReporter reporter = monitorConfig.reporter;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                final MonitorConfig config = registry.getConfig(webView);
                final boolean enabled = config != null && config.enabled;
                // The bridge tag ensures the JavaScript interface is added to a given view only
                // once, however many URLs it loads.
                if (enabled
                        && !"ttlive_web_view_tag".equals(registry.getTag(webView, "ttlive_web_view_tag"))) {

                    final TTLiveWebViewMonitorJsBridge jsBridge = new TTLiveWebViewMonitorJsBridge(webView);
                    // Pages reach the bridge from script under the name
                    // iesJsBridgeTransferMonitor, so JavaScript must be on.
                    if (!webView.getSettings().getJavaScriptEnabled()) {
                        webView.getSettings().setJavaScriptEnabled(true);
                    }
                    webView.addJavascriptInterface(jsBridge, "iesJsBridgeTransferMonitor");

                    registry.setTag(webView, "ttlive_web_view_tag", "ttlive_web_view_tag");
                }
            }
            if (WebMonitor.Holder.instance.debugEnabled) {
                String message = "load url, page_original_url = " + url;
                NpthUtils.log("bw_ByteWebClientWrapper");
            }
        }
    }

    public WebViewContainer findContainer() {
        // Only the direct parent is checked. A container further up the hierarchy is not found,
        // and the method returns null.
        final ViewParent parent = webView.getParent();
        if (parent instanceof WebViewContainer) {
            return (WebViewContainer) parent;
        }
        return null;
    }

    public void notifyChromeClient() {
        // When the view has no container parent this does nothing. Otherwise it calls the
        // container's getWebChromeClient.
        final WebViewContainer container = findContainer();
        if (container != null) {
            container.getWebChromeClient();
        }
    }

    public void notifyWebViewClient() {
        // Mirrors notifyChromeClient for the page client: it does nothing without a container
        // parent, and otherwise calls getWebViewClient.
        final WebViewContainer container = findContainer();
        if (container != null) {
            container.getWebViewClient();
        }
    }
}
