/*
 * Forwards WebView client callbacks and view events to whatever view contains the wrapped WebView.
 * Two inner plugins hook the host's WebViewClient and WebChromeClient callbacks by name through
 * HookDispatcher. Each override runs super and then asks the parent WebViewContainer for its
 * client or chrome client, with page-start doing that step before super. The step is skipped when
 * a boolean callback came back true or an intercept produced a response. A third listener hooks
 * drawing, touch and scroll on the view itself and offers each event to a parent implementing
 * WebViewCallbacks, falling back to super when it declines. The parent is looked up afresh on
 * every event.
 */
package app.webview.intercept;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.core.webx.Events;
import app.core.webx.WebPlugin;
import app.core.webx.ext.webview.WebViewWrapper;
import app.web.chrome.ChromeClientDelegate;
import app.web.chrome.ExtendableWebViewClient;
import f.b.l0.cache.HookDispatcher;
import app.webview.wrapper.WebViewCallbacks;
import app.webview.wrapper.WebViewContainer;

/** Desc: 事件转发插件 */
public class WebEventForwarder extends WebPlugin<WebViewWrapper>
        implements Events.EventListener {
    /**
     * Read only by WebViewClientPlugin.enabled(), where it is combined with the forwarder's
     * attached flag; clearing it stops client forwarding without detaching anything.
     */
    public boolean webViewClientEnabled = true;

    /**
     * Read only by ChromeClientPlugin.enabled(), combined with the forwarder's attached flag in
     * the same way as webViewClientEnabled.
     */
    public boolean chromeClientEnabled = true;

    /**
     * Inner, non-static plugin hosted on the ChromeClientDelegate; it reaches chromeClientEnabled,
     * attached and refreshChromeClient through its enclosing WebEventForwarder.
     */
    public class ChromeClientPlugin extends WebPlugin<ChromeClientDelegate> {
        /**
         * Every override calls super first and then refreshChromeClient. Void callbacks always
         * refresh, while boolean ones refresh only when super returned false.
         */
        public ChromeClientDelegate.ChromeClientHook chromeListener = new ChromeClientDelegate.ChromeClientHook() {

            // Returns the inner ChromeClientPlugin rather than the outer forwarder, so the plugin
            // reported for this hook is the one whose enabled() checks chromeClientEnabled.
            @Override
            public WebPlugin getPlugin() {
                return ChromeClientPlugin.this;
            }

            @Override
            public void dispatchReceivedTitle(WebView view, String title) {
                super.dispatchReceivedTitle(view, title);
                refreshChromeClient();
            }

            @Override
            public void dispatchProgressChanged(WebView view, int newProgress) {
                super.dispatchProgressChanged(view, newProgress);
                refreshChromeClient();
            }

            @Override
            public void dispatchReceivedIcon(WebView view, Bitmap icon) {
                super.dispatchReceivedIcon(view, icon);
                refreshChromeClient();
            }

            @Override
            public void dispatchReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.dispatchReceivedTouchIconUrl(view, url, precomposed);
                refreshChromeClient();
            }

            @Override
            public void dispatchShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.dispatchShowCustomView(view, callback);
                refreshChromeClient();
            }

            // Same super-then-refresh pattern as the two-argument variant; only onShowCustomView
            // appears among the registered hook names.
            @Override
            public void dispatchShowCustomViewWithIndex(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
                super.dispatchShowCustomViewWithIndex(view, requestedOrientation, callback);
                refreshChromeClient();
            }

            @Override
            public boolean dispatchShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A true result from super is returned unchanged and skips the refresh; only a
                // false result triggers refreshChromeClient.
                boolean result = super.dispatchShowFileChooser(webView, filePathCallback, fileChooserParams);

                if (!result) {
                    refreshChromeClient();
                }
                return result;
            }

            // Unlike the three-argument dispatchConsoleMessage below, which always refreshes, this
            // detailed variant refreshes only when super returned false.
            @Override
            public boolean dispatchConsoleMessageDetailed(ConsoleMessage consoleMessage) {
                boolean result = super.dispatchConsoleMessageDetailed(consoleMessage);
                if (!result) {
                    refreshChromeClient();
                }
                return result;
            }

            @Override
            public void dispatchConsoleMessage(String message, int lineNumber, String sourceID) {
                super.dispatchConsoleMessage(message, lineNumber, sourceID);
                refreshChromeClient();
            }

            // The JS dialog callbacks below all share one rule: the JsResult is left to super, and
            // a false answer leads to the chrome-client refresh with that false returned as is.
            @Override
            public boolean dispatchJsAlert(WebView webView, String url, String message, JsResult result) {
                boolean rtnResult = super.dispatchJsAlert(webView, url, message, result);
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            @Override
            public boolean dispatchJsConfirm(WebView webView, String url, String message, JsResult result) {
                boolean rtnResult = super.dispatchJsConfirm(webView, url, message, result);
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            @Override
            public boolean dispatchJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                boolean rtnResult = super.dispatchJsPrompt(webView, url, message, defaultValue, result);
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            @Override
            public boolean dispatchJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
                boolean rtnResult = super.dispatchJsBeforeUnload(webView, url, message, result);
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            // Takes no view or URL, yet follows the same rule: refresh only on a false result.
            @Override
            public boolean dispatchJsTimeout() {
                boolean rtnResult = super.dispatchJsTimeout();
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            // resultMsg is passed through to super untouched; the refresh happens only when super
            // reports false.
            @Override
            public boolean dispatchCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                boolean rtnResult = super.dispatchCreateWindow(webView, isDialog, isUserGesture, resultMsg);
                if (!rtnResult) {
                    refreshChromeClient();
                }
                return rtnResult;
            }

            // The permission and geolocation callbacks are void, so the refresh runs after every
            // call regardless of how super handled the request.
            @Override
            public void dispatchPermissionRequest(PermissionRequest request) {
                super.dispatchPermissionRequest(request);
                refreshChromeClient();
            }

            @Override
            public void dispatchPermissionRequestCanceled(PermissionRequest request) {
                super.dispatchPermissionRequestCanceled(request);
                refreshChromeClient();
            }

            @Override
            public void dispatchGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.dispatchGeolocationPermissionsShowPrompt(origin, callback);
                refreshChromeClient();
            }

            @Override
            public void dispatchGeolocationPermissionsHidePrompt() {
                super.dispatchGeolocationPermissionsHidePrompt();
                refreshChromeClient();
            }

            @Override
            public void dispatchHideCustomView() {
                super.dispatchHideCustomView();
                refreshChromeClient();
            }

            @Override
            public void dispatchReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.dispatchReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
                refreshChromeClient();
            }

            @Override
            public void dispatchExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.dispatchExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
                refreshChromeClient();
            }

            @Override
            public void dispatchCloseWindow(WebView window) {
                super.dispatchCloseWindow(window);
                refreshChromeClient();
            }

            @Override
            public void dispatchRequestFocus(WebView view) {
                super.dispatchRequestFocus(view);
                refreshChromeClient();
            }
        };

        /**
         * Chrome hooks are active only while chromeClientEnabled is set and the outer forwarder is
         * attached.
         */
        @Override
        public boolean enabled() {
            return chromeClientEnabled && WebEventForwarder.this.attached;
        }

        /**
         * The value passed with each hook follows the callback's return type: 7000 for the boolean
         * callbacks (file chooser, console, window creation, JS dialogs) and 8000 for the void
         * ones.
         */
        @Override
        public void onWebViewCreated(PluginRegistry registry) {
            HookDispatcher.hook(host, "onReceivedTitle", chromeListener, 8000);
            HookDispatcher.hook(host, "onProgressChanged", chromeListener, 8000);
            HookDispatcher.hook(host, "onReceivedIcon", chromeListener, 8000);
            HookDispatcher.hook(host, "onReceivedTouchIconUrl", chromeListener, 8000);
            HookDispatcher.hook(host, "onShowCustomView", chromeListener, 8000);
            HookDispatcher.hook(host, "onShowFileChooser", chromeListener, 7000);
            HookDispatcher.hook(host, "onConsoleMessage", chromeListener, 7000);
            HookDispatcher.hook(host, "onCreateWindow", chromeListener, 7000);
            HookDispatcher.hook(host, "onJsAlert", chromeListener, 7000);
            HookDispatcher.hook(host, "onJsBeforeUnload", chromeListener, 7000);
            HookDispatcher.hook(host, "onJsConfirm", chromeListener, 7000);
            HookDispatcher.hook(host, "onJsPrompt", chromeListener, 7000);
            HookDispatcher.hook(host, "onJsTimeout", chromeListener, 7000);

            // Void callbacks, all registered with 8000; onConsoleMessage above is registered with
            // 7000 and covers both console overrides.
            HookDispatcher.hook(host, "onCloseWindow", chromeListener, 8000);
            HookDispatcher.hook(host, "onExceededDatabaseQuota", chromeListener, 8000);
            HookDispatcher.hook(host, "onGeolocationPermissionsHidePrompt", chromeListener, 8000);
            HookDispatcher.hook(host, "onGeolocationPermissionsShowPrompt", chromeListener, 8000);
            HookDispatcher.hook(host, "onHideCustomView", chromeListener, 8000);
            HookDispatcher.hook(host, "onPermissionRequest", chromeListener, 8000);
            HookDispatcher.hook(host, "onPermissionRequestCanceled", chromeListener, 8000);
            HookDispatcher.hook(host, "onReachedMaxAppCacheSize", chromeListener, 8000);
            HookDispatcher.hook(host, "onRequestFocus", chromeListener, 8000);
        }
    }

    /**
     * Inner plugin hosted on the ExtendableWebViewClient; it mirrors ChromeClientPlugin but calls
     * refreshWebViewClient.
     */
    public class WebViewClientPlugin extends WebPlugin<ExtendableWebViewClient> {
        /**
         * Overrides return super's value unchanged; the refresh is added after super, except on
         * page start where it comes first.
         */
        public ExtendableWebViewClient.ClientCallback webViewListener = new ExtendableWebViewClient.ClientCallback() {

            // Returns the inner WebViewClientPlugin, tying this listener to the plugin whose
            // enabled() reads webViewClientEnabled.
            @Override
            public WebPlugin getPlugin() {
                return WebViewClientPlugin.this;
            }

            // Refresh runs before super here, so the container is asked for its client before the
            // other page-start handlers run; moving it after super changes that order.
            @Override
            public void dispatchPageStarted(WebView view, String url, Bitmap favicon) {
                refreshWebViewClient();
                super.dispatchPageStarted(view, url, favicon);
            }

            @Override
            public void dispatchLoadResource(WebView view, String url) {
                super.dispatchLoadResource(view, url);
                refreshWebViewClient();
            }

            @Override
            public void dispatchPageCommitVisible(WebView view, String url) {
                super.dispatchPageCommitVisible(view, url);
                refreshWebViewClient();
            }

            // A non-null response means something earlier intercepted the load; it is returned as
            // is and the refresh is skipped.
            @Override
            public WebResourceResponse dispatchShouldInterceptUrl(WebView view, String url) {
                WebResourceResponse response = super.dispatchShouldInterceptUrl(view, url);
                if (response == null) {
                    refreshWebViewClient();
                }
                return response;
            }

            // A true result from super keeps the navigation overridden and suppresses the refresh;
            // false refreshes and is returned unchanged.
            @Override
            public boolean dispatchShouldOverrideRequest(WebView view, WebResourceRequest request) {
                boolean result = super.dispatchShouldOverrideRequest(view, request);
                if (!result) {
                    refreshWebViewClient();
                }
                return result;
            }

            // Same rule as the URL overload: refresh only when no response was produced. The hook
            // name shouldInterceptRequest, also used by CacheInterceptor with 5000, is registered
            // here with 7000.
            @Override
            public WebResourceResponse dispatchShouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.dispatchShouldInterceptRequest(view, request);
                if (response == null) {
                    refreshWebViewClient();
                }
                return response;
            }

            // The error callbacks below are void and refresh unconditionally after super,
            // including for HTTP, resource, SSL and legacy errors.
            @Override
            public void dispatchReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.dispatchReceivedHttpError(view, request, errorResponse);
                refreshWebViewClient();
            }

            @Override
            public void dispatchReceivedResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.dispatchReceivedResourceError(view, request, error);
                refreshWebViewClient();
            }

            @Override
            public void dispatchPageFinished(WebView view, String url) {
                super.dispatchPageFinished(view, url);
                refreshWebViewClient();
            }

            @Override
            public boolean dispatchShouldOverrideUrlLoading(WebView view, String url) {
                boolean result = super.dispatchShouldOverrideUrlLoading(view, url);
                if (!result) {
                    refreshWebViewClient();
                }
                return result;
            }

            @Override
            public void dispatchReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.dispatchReceivedLoginRequest(view, realm, account, args);
                refreshWebViewClient();
            }

            @Override
            public void dispatchReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.dispatchReceivedError(view, errorCode, description, failingUrl);
                refreshWebViewClient();
            }

            @Override
            public void dispatchReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.dispatchReceivedClientCertRequest(view, request);
                refreshWebViewClient();
            }

            @Override
            public void dispatchReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.dispatchReceivedHttpAuthRequest(view, handler, host, realm);
                refreshWebViewClient();
            }

            @Override
            public void dispatchUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.dispatchUnhandledKeyEvent(view, event);
                refreshWebViewClient();
            }

            // A true result means super consumed the key event, so no refresh runs; a false result
            // refreshes and lets the WebView handle the key.
            @Override
            public boolean dispatchShouldOverrideKeyEvent(WebView view, KeyEvent event) {
                boolean result = super.dispatchShouldOverrideKeyEvent(view, event);
                if (!result) {
                    refreshWebViewClient();
                }
                return result;
            }

            // The result of super is returned unchanged; the refresh runs only when super returned
            // false.
            @Override
            public boolean dispatchRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                boolean result = super.dispatchRenderProcessGone(view, detail);
                if (!result) {
                    refreshWebViewClient();
                }
                return result;
            }

            @Override
            public void dispatchSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                super.dispatchSafeBrowsingHit(view, request, threatType, callback);
                refreshWebViewClient();
            }

            @Override
            public void dispatchTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                super.dispatchTooManyRedirects(view, cancelMsg, continueMsg);
                refreshWebViewClient();
            }

            @Override
            public void dispatchFormResubmission(WebView view, Message dontResend, Message resend) {
                super.dispatchFormResubmission(view, dontResend, resend);
                refreshWebViewClient();
            }

            @Override
            public void dispatchReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.dispatchReceivedSslError(view, handler, error);
                refreshWebViewClient();
            }

            @Override
            public void dispatchScaleChanged(WebView view, float oldScale, float newScale) {
                super.dispatchScaleChanged(view, oldScale, newScale);
                refreshWebViewClient();
            }

            @Override
            public void dispatchUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.dispatchUpdateVisitedHistory(view, url, isReload);
                refreshWebViewClient();
            }
        };

        /**
         * Client hooks are active only while webViewClientEnabled is set and the outer forwarder
         * is attached.
         */
        @Override
        public boolean enabled() {
            return webViewClientEnabled && WebEventForwarder.this.attached;
        }

        /**
         * Values follow the same rule as the chrome hooks: 8000 for void callbacks and 7000 for
         * the ones returning a value.
         */
        @Override
        public void onWebViewCreated(PluginRegistry registry) {
            HookDispatcher.hook(host, "onPageStarted", webViewListener, 8000);
            HookDispatcher.hook(host, "onPageFinished", webViewListener, 8000);
            HookDispatcher.hook(host, "onReceivedError", webViewListener, 8000);
            HookDispatcher.hook(host, "onReceivedHttpError", webViewListener, 8000);
            HookDispatcher.hook(host, "onReceivedSslError", webViewListener, 8000);

            // Both value-returning callbacks use 7000; shouldInterceptRequest covers both
            // intercept overrides and shouldOverrideUrlLoading covers both override-loading
            // overrides.
            HookDispatcher.hook(host, "shouldInterceptRequest", webViewListener, 7000);
            HookDispatcher.hook(host, "shouldOverrideUrlLoading", webViewListener, 7000);

            HookDispatcher.hook(host, "onLoadResource", webViewListener, 8000);
            HookDispatcher.hook(host, "onPageCommitVisible", webViewListener, 8000);
            HookDispatcher.hook(host, "onTooManyRedirects", webViewListener, 8000);
            HookDispatcher.hook(host, "onFormResubmission", webViewListener, 8000);
            // The hook name doUpdateVisitedHistory is what the dispatchUpdateVisitedHistory
            // override answers to.
            HookDispatcher.hook(host, "doUpdateVisitedHistory", webViewListener, 8000);

            HookDispatcher.hook(host, "onReceivedClientCertRequest", webViewListener, 8000);
            HookDispatcher.hook(host, "onReceivedHttpAuthRequest", webViewListener, 8000);
            // The value-returning key and render-process callbacks use 7000 while their void
            // neighbours use 8000.
            HookDispatcher.hook(host, "shouldOverrideKeyEvent", webViewListener, 7000);
            HookDispatcher.hook(host, "onUnhandledKeyEvent", webViewListener, 8000);
            HookDispatcher.hook(host, "onScaleChanged", webViewListener, 8000);
            HookDispatcher.hook(host, "onReceivedLoginRequest", webViewListener, 8000);
            HookDispatcher.hook(host, "onRenderProcessGone", webViewListener, 7000);
            HookDispatcher.hook(host, "onSafeBrowsingHit", webViewListener, 8000);
        }
    }

    /**
     * Created with the forwarder instance, so the field is set before onWebViewCreated hands it to
     * the registry.
     */
    public ChromeClientPlugin chromeClientPlugin = new ChromeClientPlugin();

    public WebViewClientPlugin webViewClientPlugin = new WebViewClientPlugin();

    /**
     * Hooks view-level methods of the wrapped WebView and offers each event to a parent
     * implementing WebViewCallbacks.
     */
    public WebViewWrapper.ViewEventListener viewEventListener = new WebViewWrapper.ViewEventListener() {

        // Unlike the two inner plugins, this listener reports the outer WebEventForwarder as its
        // plugin.
        @Override
        public WebPlugin getPlugin() {
            return WebEventForwarder.this;
        }

        // Resolved again on every event, so a WebView moved to another parent reaches the new one.
        // Null when the parent does not implement WebViewCallbacks, and every caller checks for
        // that.
        public final WebViewCallbacks findCallbacks() {
            WebViewCallbacks container = null;
            ViewParent parent = getView().getParent();
            if (parent instanceof WebViewCallbacks) {
                container = (WebViewCallbacks) parent;
            }

            return container;
        }

        // The container draws after super's drawing has returned, on the same Canvas.
        @Override
        public void onViewDraw(Canvas canvas) {
            super.onViewDraw(canvas);
            WebViewCallbacks container = findCallbacks();
            if (container != null) {
                container.drawContent(canvas);
            }
        }

        // The container decides first and super is consulted only when it declines or is absent.
        // For example, a container returning true means super never sees the event.
        @Override
        public boolean onViewInterceptTouchEvent(MotionEvent event) {
            WebViewCallbacks container = findCallbacks();
            boolean result = false;
            if (container != null) {
                result = container.interceptTouchEvent(event);
            }
            if (!result) {
                result = super.onViewInterceptTouchEvent(event);
            }
            return result;
        }

        // Same container-first rule as touch interception, using handleTouchEvent.
        @Override
        public boolean onViewTouchEvent(MotionEvent event) {
            WebViewCallbacks container = findCallbacks();
            boolean result = false;
            if (container != null) {
                result = container.handleTouchEvent(event);
            }
            if (!result) {
                result = super.onViewTouchEvent(event);
            }
            return result;
        }

        // The dispatched touch event is offered to the container's handleGenericMotion; only a
        // false result lets super dispatch it.
        @Override
        public boolean onViewDispatchTouchEvent(MotionEvent event) {
            WebViewCallbacks container = findCallbacks();
            boolean result = false;
            if (container != null) {
                result = container.handleGenericMotion(event);
            }
            if (!result) {
                result = super.onViewDispatchTouchEvent(event);
            }
            return result;
        }

        // The container's nested-scroll handling runs first with all nine arguments. On false,
        // super's own result is returned directly.
        @Override
        public boolean onViewOverScrollBy(int dx, int dy, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                         boolean isTouchEvent) {
            WebViewCallbacks container = findCallbacks();
            boolean result = false;
            if (container != null) {
                result = container.dispatchNestedScroll(dx, dy, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
            if (!result) {
                return super.onViewOverScrollBy(dx, dy, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
            return result;
        }

        // The scroll is applied by super first, so the container is notified with positions that
        // are already in effect.
        @Override
        public void onViewScrollChanged(int l, int t, int oldl, int oldt) {
            super.onViewScrollChanged(l, t, oldl, oldt);
            WebViewCallbacks container = findCallbacks();
            if (container != null) {
                container.notifyScrollChanged(l, t, oldl, oldt);
            }
        }

        // Same order as onViewScrollChanged: super first, then the container receives the clamping
        // flags.
        @Override
        public void onViewOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            super.onViewOverScrolled(scrollX, scrollY, clampedX, clampedY);
            WebViewCallbacks container = findCallbacks();
            if (container != null) {
                container.notifyOverScroll(scrollX, scrollY, clampedX, clampedY);
            }
        }
    };

    /**
     * Checks the same parent as findCallbacks but against WebViewContainer; the parent may
     * implement either interface, both or neither, and null results when it is not a container.
     */
    public WebViewContainer getParentPlugin() {
        ViewParent parent = getView().getParent();
        WebViewContainer parentPlugin = null;
        if (parent instanceof WebViewContainer) {
            parentPlugin = (WebViewContainer) parent;
        }
        return parentPlugin;
    }

    /**
     * Called from every client hook; it only calls the container's getWebViewClient() and does
     * nothing with what it returns. Without a WebViewContainer parent it has no effect.
     */
    public void refreshWebViewClient() {
        WebViewContainer parentPlugin = getParentPlugin();
        if (parentPlugin != null) {
            parentPlugin.getWebViewClient();
        }
    }

    /**
     * Chrome-side counterpart of refreshWebViewClient, calling getWebChromeClient() on the
     * container and ignoring the result.
     */
    public void refreshChromeClient() {
        WebViewContainer parentPlugin = getParentPlugin();
        if (parentPlugin != null) {
            parentPlugin.getWebChromeClient();
        }
    }

    /**
     * The view hooks use 7000 for the boolean methods (overScrollBy and the touch methods) and
     * 8000 for the void ones. The two deps calls hand the inner plugins to the registry with the
     * client objects their hooks are installed on.
     */
    @Override
    public void onWebViewCreated(PluginRegistry registry) {
        HookDispatcher.hook(host, "onScrollChanged", viewEventListener, 8000);
        HookDispatcher.hook(host, "onOverScrolled", viewEventListener, 8000);
        HookDispatcher.hook(host, "overScrollBy", viewEventListener, 7000);
        HookDispatcher.hook(host, "draw", viewEventListener, 8000);
        HookDispatcher.hook(host, "onTouchEvent", viewEventListener, 7000);
        HookDispatcher.hook(host, "dispatchTouchEvent", viewEventListener, 7000);
        HookDispatcher.hook(host, "onInterceptTouchEvent", viewEventListener, 7000);

        registry.deps(getView().getExtendableWebViewClient(), webViewClientPlugin);
        registry.deps(getView().getExtendableWebChromeClient(), chromeClientPlugin);
    }
}
