/*
 * Collects page-load metrics for a wrapped WebView by hooking its load calls, its web and chrome
 * clients and its attach state, all feeding one MonitorSession. Each load entry point calls
 * recordPageStart, which sets up the stats once, starts a fresh PageState on later loads, notifies
 * the stats and arms a three-second timeout task. The client hooks then fill in start, progress,
 * title, finish, error and resource-count data, and a first finish or a detach reports the page.
 * resCountLock keeps the PageState swap apart from the resource counters bumped in
 * shouldInterceptRequest, which WebView calls off the main thread.
 */
package f.b.l0.webview.monitor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.core.webx.DebugConfig;
import app.core.webx.Events;
import app.core.webx.WebPlugin;
import f.b.l0.cache.HookDispatcher;
import webview.monitor.MonitorSession;
import webview.monitor.PageState;
import webview.monitor.WebViewCallback;
import webview.monitor.stat.BlankScreenStat;
import webview.monitor.stat.ImageMetric;
import webview.monitor.stat.LoadingTimeStat;
import webview.monitor.stat.PageLoadResultStat;
import webview.monitor.stat.PageStayTimeStat;
import webview.monitor.stat.PerformanceTimingStat;
import webview.monitor.stat.ResLoadErrorStat;
import app.lib.web.kit.webview.log.MonitorLog;
import app.core.webx.ext.webview.WebViewWrapper;
import app.web.chrome.ChromeClientDelegate;
import app.web.chrome.ExtendableWebViewClient;

import java.util.Map;

public class WebViewMonitor extends WebPlugin<WebViewWrapper> implements Events.EventListener{
    /**
     * Gates recording in pageCallback, and together with this plugin's own enabled flag decides
     * isEnabled of both client holders; the attach listener does not check it.
     */
    public boolean monitoring;

    /**
     * The hooks and the attach listener are installed before pageMonitor is created, which is why
     * every handler reads it into a local and null-checks it. The holders are registered against
     * the wrapper's own web and chrome clients so their hooks attach there.
     */
    @Override
    public void register(PluginRegistry registry) {
        HookDispatcher.hook(hostConfig,"loadUrl",pageCallback,6000);
        HookDispatcher.hook(hostConfig,"loadData",pageCallback,6000);
        HookDispatcher.hook(hostConfig,"postUrl",pageCallback,6000);
        HookDispatcher.hook(hostConfig,"onWindowFocusChanged",pageCallback,6000);
        getValue().addOnAttachStateChangeListener(attachListener);
        pageMonitor = new MonitorSession(getValue());

        registry.add(getValue().getExtendableWebViewClient(),clientHolder);
        registry.add(getValue().getExtendableWebChromeClient(),chromeHolder);
    }

    public static boolean debugEnabled;

    /**
     * Created once in register; its stats list lives across loads while its pageInfo is replaced
     * on each later load.
     */
    public MonitorSession pageMonitor;

    /**
     * Held while replacing session.pageInfo and while bumping its resource counters, so an
     * increment never straddles the swap and lands on a PageState being discarded.
     */
    private final Object resCountLock = new Object();

    /**
     * Each load handler records the page start first when monitoring is on, then passes the event
     * on through super.
     */
    public WebViewWrapper.ViewEventListener pageCallback = new WebViewWrapper.ViewEventListener() {
        @Override
        public void onVisibilityChanged(boolean isVisibleToUser) {
            if(monitoring) {
                MonitorSession session = pageMonitor;
                if(session != null) {
                    WebView view = getValue();
                    // Visibility is forwarded only to stats that still want reports, together with
                    // the current page record.
                    if(session.enabled) {
                        for (WebViewCallback stat : session.stats) {
                            if (stat.shouldReport()) {
                                stat.onVisibilityChanged(session.pageInfo, view, isVisibleToUser);
                            }
                        }
                    }
                }
            }
            super.onVisibilityChanged(isVisibleToUser);
        }

        @Override
        public void onLoadUrl(String url) {
            if(monitoring) {
                recordPageStart(getValue(), url);
            }
            super.onLoadUrl(url);
        }

        @Override
        public void onLoadData(String data, String mimeType, String encoding) {
            if(monitoring) {
                // Inline data has no address, so the fixed label data is recorded as the URL.
                recordPageStart(getValue(),"data");
            }
            super.onLoadData(data, mimeType, encoding);
        }

        @Override
        public void onLoadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            if(monitoring) {
                // The label keeps the base URL, so a base of b is recorded as dataWithBaseURL:b
                // and can be told apart from plain data loads.
                recordPageStart(getValue(),"dataWithBaseURL:"+baseUrl);
            }
            super.onLoadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Override
        public void onPostUrl(String url, Map<String, String> paramsMap) {
            if(monitoring) {
                recordPageStart(getValue(),url);
            }
            super.onPostUrl(url, paramsMap);
        }

        @Override
        public void onPostData(String url, byte[] postData) {
            if(monitoring) {
                recordPageStart(getValue(),url);
            }
            super.onPostData(url, postData);
        }

        @Override
        public WebPlugin getPlugin() {
            return WebViewMonitor.this;
        }

        @Override
        public void onWindowFocusChanged() {
            if(monitoring) {
                // A focus change is treated as a page start for whatever URL the view now shows;
                // getUrl returns null before anything is loaded, and recordPageStart then does
                // nothing.
                recordPageStart(getValue(),getValue().getUrl());
            }
            super.onWindowFocusChanged();
        }
    };


    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            MonitorSession session = pageMonitor;
            if(session != null) {
                WebView webView = (WebView) v;
                // The attach time is stamped whenever a session exists, even when it is disabled,
                // unlike the detach path.
                session.pageInfo.attachedTime = SystemClock.uptimeMillis();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            MonitorSession session = pageMonitor;
            if(session != null) {
                WebView webView = (WebView) v;
                // On detach the timeout is cancelled so it cannot fire for a view that has left
                // the window, the page is reported with the flags false, true unless reported is
                // already set (recordPageStart clears it on each later load), and every reporting
                // stat gets its load result.
                if(session.enabled) {
                    session.pageInfo.detachTime = SystemClock.uptimeMillis();
                    session.handler.removeCallbacks(session.loadTimeoutTask);
                    if(!session.reported) {
                        session.reportPage(webView, false, true);
                    }
                    for (WebViewCallback stat : session.stats) {
                        if (stat.shouldReport()) {
                            stat.onPageLoadResult(session.pageInfo, webView);
                        }
                    }
                }
            }
        }
    };

    /**
     * A null url does nothing, not even the debug log, while an ignored URL or a missing or
     * disabled session skips the page record but still logs in debug mode.
     */
    public void recordPageStart(WebView view,String url) {
        if (url != null) {
            MonitorSession session = pageMonitor;
            if(session != null && session.enabled && !MonitorSession.isIgnoredUrl(url)) {
                // The first load creates the switched-on stats; later loads start a fresh page record.
                if (session.stats.isEmpty()) {
                    // Stats are chosen by their switches only while the list is empty. If none is
                    // switched on, the list stays empty, so every later load re-runs these checks
                    // and keeps writing into the same pageInfo instead of a fresh one.
                    if (MonitorLog.isEnabled("bw_page_load_time")) {
                        session.stats.add(new LoadingTimeStat(session));
                    }
                    if (MonitorLog.isEnabled("bw_page_load_result")) {
                        session.stats.add(new PageLoadResultStat(session));
                    }
                    if (MonitorLog.isEnabled("bw_res_load_error")) {
                        session.stats.add(new ResLoadErrorStat(session));
                    }
                    if (MonitorLog.isEnabled("bw_blank_screen")) {
                        session.stats.add(new BlankScreenStat(session));
                    }
                    if (PerformanceTimingStat.isPerformanceApiEnabled()) {
                        session.stats.add(new PerformanceTimingStat(session));
                    }
                    if (MonitorLog.isEnabled("bw_page_stay_time")) {
                        session.stats.add(new PageStayTimeStat(session));
                    }
                    if (ImageMetric.isSupported()) {
                        session.stats.add(new ImageMetric());
                    }
                } else {
                    MonitorLog.log("bw_WebViewMonitor");
                    // Clearing reported lets the new page be reported once more by finish or
                    // detach; the swap takes resCountLock so request counting never writes into a
                    // record mid-swap.
                    session.reported = false;
                    synchronized (resCountLock) {
                        session.pageInfo = new PageState();
                    }
                }
                // originalUrl keeps the requested address while pageUrl is later overwritten by
                // onPageStarted and onPageFinished, so a load of a that redirects to b ends with
                // originalUrl a and pageUrl b.
                PageState info = session.pageInfo;
                info.originalUrl = url;
                info.pageUrl = url;
                info.loadStartTime = SystemClock.uptimeMillis();
                for (WebViewCallback stat : session.stats) {
                    if (stat.shouldReport()) {
                        stat.onPageStarted(session.pageInfo, view);
                    }
                }
                // Removing before posting keeps a single pending timeout, restarted at 3000 ms
                // from the latest start; onPageFinished or a detach cancels it.
                session.handler.removeCallbacks(session.loadTimeoutTask);
                session.handler.postDelayed(session.loadTimeoutTask, 3000L);
            }
            if (DebugConfig.enabled) {
                String message = "load url, page_original_url = " + url;
                MonitorLog.log("bw_WebViewMonitor");
            }
        }
    }

    /**
     * Created with the monitor so register can add them against the wrapper's clients.
     */
    public ChromeClientHolder chromeHolder = new ChromeClientHolder();
    public WebClientHolder clientHolder = new WebClientHolder();

    /**
     * Plugin on the chrome client that records progress and the first title time; it acts only
     * while monitoring is on and the outer monitor is enabled.
     */
    public class ChromeClientHolder extends WebPlugin<ChromeClientDelegate>{

        @Override
        public boolean isEnabled() {
            return monitoring && WebViewMonitor.this.enabled;
        }

        @Override
        public void register(PluginRegistry registry) {
            HookDispatcher.hook(hostConfig,"onReceivedTitle",chromeCallback,6000);
            HookDispatcher.hook(hostConfig,"onProgressChanged",chromeCallback,6000);
        }

        public ChromeClientDelegate.ChromeClientHook chromeCallback = new ChromeClientDelegate.ChromeClientHook() {
            @Override
            public WebPlugin getPlugin() {
                return ChromeClientHolder.this;
            }

            @Override
            public void dispatchProgressChanged(WebView view, int newProgress) {
                super.dispatchProgressChanged(view, newProgress);
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    // Progress is overwritten on every call, so steps of 10, 60 and 100 leave 100
                    // in the record.
                    session.pageInfo.progress = newProgress;
                }
            }


            @Override
            public void dispatchReceivedTitle(WebView view, String title) {
                super.dispatchReceivedTitle(view, title);
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    PageState info = session.pageInfo;
                    // Zero means unset, so only the first title of a page record is timed.
                    if(info.receivedTitleTime == 0L) {
                        info.receivedTitleTime = SystemClock.uptimeMillis();
                    }
                }
            }
        };
    }

    /**
     * Plugin on the web view client that tracks page start and finish, errors and intercepted
     * resources, active under the same condition as the chrome holder.
     */
    public class WebClientHolder extends WebPlugin<ExtendableWebViewClient>{

        @Override
        public boolean isEnabled() {
            return monitoring && WebViewMonitor.this.enabled;
        }

        @Override
        public void register(PluginRegistry registry) {
            HookDispatcher.hook(hostConfig,"onPageStarted",clientCallback,6000);
            HookDispatcher.hook(hostConfig,"onPageFinished",clientCallback,6000);
            HookDispatcher.hook(hostConfig,"onReceivedError",clientCallback,6000);
            HookDispatcher.hook(hostConfig,"onReceivedHttpError",clientCallback,6000);
            HookDispatcher.hook(hostConfig,"onReceivedSslError",clientCallback,6000);

            // Hooked so each resource request can be counted, whether or not another hook serves
            // it.
            HookDispatcher.hook(hostConfig,"shouldInterceptRequest",clientCallback,6000);
        }

        public ExtendableWebViewClient.ClientCallback clientCallback = new ExtendableWebViewClient.ClientCallback() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    PageState info = session.pageInfo;
                    // This runs before super. pageUrl follows every start, including redirects,
                    // while pageStartTime keeps only the first start of the page record.
                    info.pageUrl = url;
                    if(info.pageStartTime == 0L) {
                        info.pageStartTime = SystemClock.uptimeMillis();
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    // Only the first finish of a page record whose URL is not ignored stamps the
                    // time and reports with the flags true, false; later or ignored finishes still
                    // cancel the timeout below.
                    if(session.pageInfo.finishedTime == 0L && !MonitorSession.isIgnoredUrl(url)) {
                        PageState info = session.pageInfo;
                        info.pageUrl = url;
                        info.finishedTime = SystemClock.uptimeMillis();
                        if(session.enabled) {
                            session.reportPage(webView, true, false);
                        }
                    }
                    session.handler.removeCallbacks(session.loadTimeoutTask);
                }
            }

            @Override
            public WebPlugin getPlugin() {
                return WebClientHolder.this;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled && MonitorLog.isValidUrl(failingUrl)) {
                    PageState info = session.pageInfo;
                    // errorType tells the source apart: -1 for both onReceivedError overloads, -2
                    // for HTTP errors and -3 for SSL errors. This older overload carries no
                    // request, so isMainFrame keeps its previous value.
                    info.errorType = -1;
                    info.errorCode = errorCode;
                    session.pageInfo.setErrorUrl(failingUrl);
                    session.reportError(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError errorResponse) {
                super.onReceivedError(view, request, errorResponse);
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    Uri url;
                    // A null request or URL records nothing; a missing error object stores code 0.
                    if (request != null) {
                        url = request.getUrl();
                    } else {
                        url = null;
                    }
                    if (url != null && MonitorLog.isValidUrl(url.toString())) {
                        PageState info = session.pageInfo;
                        info.errorType = -1;
                        info.isMainFrame = request.isForMainFrame();
                        session.pageInfo.setErrorUrl(url.toString());
                        session.pageInfo.errorCode = errorResponse != null ? errorResponse.getErrorCode() : 0;
                        session.reportError(view);
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                MonitorSession session = pageMonitor;
                // Unlike the other error handlers, HTTP errors are not filtered by isValidUrl; the
                // HTTP status, such as 404, becomes errorCode.
                if(session != null && session.enabled && request != null && request.getUrl() != null) {
                    PageState info = session.pageInfo;
                    info.errorType = -2;
                    info.isMainFrame = request.isForMainFrame();
                    session.pageInfo.setErrorUrl(request.getUrl().toString());
                    session.pageInfo.errorCode = errorResponse != null ? errorResponse.getStatusCode() : 0;
                    session.reportError(view);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The debug log comes before the checks, so it runs even when no session is
                // recording.
                if (DebugConfig.enabled) {
                    MonitorLog.log("bw_WebViewMonitor");
                }
                MonitorSession session = pageMonitor;
                // The primary SSL error code and the error's string form are stored; a null error
                // records nothing.
                if(session != null && session.enabled && error != null) {
                    PageState info = session.pageInfo;
                    info.errorType = -3;
                    info.errorCode = error.getPrimaryError();
                    session.pageInfo.setErrorUrl(error.getUrl());
                    session.pageInfo.errorMsg = error.toString();
                    session.reportError(view);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = null;
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                if (DebugConfig.enabled) {
                    String message = "byte_webview_shouldInterceptRequest url = " + url;
                    MonitorLog.log("bw_WebViewMonitor");
                }
                MonitorSession session = pageMonitor;
                // Every request is counted in resourceCount before the hook chain runs; if the
                // chain returns a response, customerResCount is bumped too, so 10 requests with 3
                // served by hooks give 10 and 3.
                if(session != null && session.enabled) {
                    synchronized (resCountLock) {
                        session.pageInfo.resourceCount++;
                    }
                }
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                if (response != null) {
                    MonitorSession current = pageMonitor;
                    if(current != null && current.enabled) {
                        synchronized (resCountLock) {
                            current.pageInfo.customerResCount++;
                        }
                    }
                    return response;
                }
                return null;
            }

            // Same counting as the request-based overload, for the form that passes only the URL
            // string.
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, String url) {
                if (DebugConfig.enabled) {
                    String message = "byte_webview_shouldInterceptRequest   url = " + url;
                    MonitorLog.log("bw_WebViewMonitor");
                }
                MonitorSession session = pageMonitor;
                if(session != null && session.enabled) {
                    synchronized (resCountLock) {
                        session.pageInfo.resourceCount++;
                    }
                }
                WebResourceResponse response = super.shouldInterceptRequest(webView, url);
                if (response != null) {
                    MonitorSession current = pageMonitor;
                    if(current != null && current.enabled) {
                        synchronized (resCountLock) {
                            current.pageInfo.customerResCount++;
                        }
                    }
                    return response;
                }

                return null;
            }
        };
    }
}
