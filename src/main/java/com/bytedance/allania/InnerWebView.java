/*
 * Extends WebView so that page loads, client callbacks and focus changes feed a WebViewMonitor,
 * and so that a parent view implementing WebViewEventListener can take part in touch, scroll and
 * drawing. Each constructor calls initMonitor, which installs the ByteWebClientWrapper's own page
 * and chrome clients through the super setters and creates the monitor that the wrapper and
 * getStatInfo share. While interceptEnabled is true, the client setters keep the wrapper installed
 * and make the app's client its delegate, and each load call is reported to the wrapper before
 * WebView performs it. newInstance times construction and counts instances built through it.
 */
package com.bytedance.allania;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.web.monitor.stat.EmptyStat;
import app.web.monitor.stat.PageInfo;
import app.web.monitor.stat.WebEventListener;
import app.web.monitor.stat.WebViewMonitor;
import app.webview.wrap.WebViewEventListener;

import allania.monitor.client.ByteWebClientWrapper;

import npth.util.NpthUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerWebView extends WebView {
    /**
     * Holds the wrapper clients, the monitor and a back-reference to this view; one per instance,
     * filled in by initMonitor.
     */
    public final ByteWebClientWrapper clientWrapper = new ByteWebClientWrapper();
    /**
     * viewClient and chromeClient hold the last clients the app passed to the setters, which are
     * not what WebView has installed while interception is on.
     */
    public WebViewClient viewClient;
    public WebChromeClient chromeClient;

    /**
     * Counts only instances created through newInstance; the constructors leave it alone, so views
     * inflated from layouts are not counted.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public WebViewMonitor getWebViewMonitor() {
        return clientWrapper.monitor;
    }

    public PageInfo getStatInfo() {
        WebViewMonitor webViewMonitor = clientWrapper.monitor;
        return webViewMonitor != null ? webViewMonitor.pageInfo : null;
    }

    /**
     * Wires the wrapper's pageClient and chromeClient in through the super setters, which skips
     * the overridden setters and their interceptEnabled check. It also registers the wrapper for
     * attach-state callbacks, then creates the monitor and sets wrapper.webView to this view. The
     * overridden setters reinstall the wrapper clients only when wrapper.webView is non-null.
     */
    public final void initMonitor() {
        ByteWebClientWrapper wrapper = clientWrapper;
        this.superSetWebViewClient(wrapper.pageClient);
        this.superSetWebChromeClient(wrapper.chromeClient);
        this.addOnAttachStateChangeListener(wrapper);

        WebViewMonitor monitor = new WebViewMonitor(this);
        wrapper.monitor = monitor;
        wrapper.webView = this;

    }

    public void setMonitorConfig(EmptyStat config) {
        WebViewMonitor monitor = clientWrapper.monitor;
        if (monitor != null) {
            monitor.setConfig(config);
        }
    }

    /**
     * Only flips the wrapper's monitorEnabled flag; interceptEnabled and the monitor's enabled
     * flag stay unchanged.
     */
    public void setEnableIesIntercept(boolean val) {
        clientWrapper.monitorEnabled = val;
        String msg = "enable ies intercept " + val;
        NpthUtils.log("AllaNia");
    }

    /**
     * Keeps interceptEnabled and monitor.enabled in step, which onWindowFocusChanged requires.
     * Turning it on does not reinstall the wrapper if an app client was set directly while it was
     * off; the wrapper returns only on the next setter call.
     */
    public void setEnableIntercept(boolean val) {
        this.interceptEnabled = val;
        WebViewMonitor monitor = clientWrapper.monitor;
        if (monitor != null) {
            monitor.enabled = val;
        }

        String msg = "enable intercept " + val;
        NpthUtils.log("AllaNia");
    }

    public boolean interceptEnabled = false;

    public boolean getEnableIntercept() {
        return this.interceptEnabled;
    }

    public InnerWebView(Context context) {
        super(context);
        initMonitor();
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMonitor();
    }

    public InnerWebView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        initMonitor();
    }

    public boolean canLoadCache(String url) {
        return true;
    }

    /**
     * Only the direct parent is checked, so the touch, scroll and draw hooks below do nothing
     * unless the immediate parent implements WebViewEventListener.
     */
    private WebViewEventListener getParentWeb() {
        final ViewParent parent = getParent();
        if (parent instanceof WebViewEventListener) {
            return (WebViewEventListener) parent;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The parent sees the event first; if onInterceptTouch returns true, WebView's own
        // dispatch is skipped and true is returned.
        boolean dispatch = false;
        WebViewEventListener parent = getParentWeb();

        if (parent != null) {
            dispatch = parent.onInterceptTouch(event);
        }

        if (!dispatch) {
            dispatch = super.dispatchTouchEvent(event);
        }

        return dispatch;
    }

    @Override
    public void draw(Canvas canvas) {
        // The parent draws after the page content, so drawContent paints on top of it.
        super.draw(canvas);
        WebViewEventListener parent = getParentWeb();

        if (parent != null) {
            parent.drawContent(canvas);
        }
    }

    @Override public WebChromeClient getWebChromeClient() {
        return super.getWebChromeClient();
    }

    @Override public WebViewClient getWebViewClient() {
        return super.getWebViewClient();
    }

    /**
     * Creates a plain WebChromeClient on first use and installs it through the overridden setter,
     * so with interception on it becomes the wrapper's delegate instead of replacing the wrapper.
     */
    public WebChromeClient getWebChromeClientCompat() {
        if (this.chromeClient == null) {
            this.chromeClient = new WebChromeClient();
            this.setWebChromeClient(this.chromeClient);
        }

        return this.chromeClient;
    }

    /**
     * Same lazy pattern as getWebChromeClientCompat, for the page client.
     */
    public WebViewClient getWebViewClientCompat() {
        if (this.viewClient == null) {
            this.viewClient = new WebViewClient();
            this.setWebViewClient(this.viewClient);
        }

        return this.viewClient;
    }

    public EmptyStat getMonitorConfig() {
        return null;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (interceptEnabled) {
            // Inline data has no url, so the fixed marker "data" is reported instead of the
            // content.
            this.clientWrapper.onLoadUrl(this, "data");
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (interceptEnabled) {
            // The reported text is a prefix plus baseUrl; for example, a null baseUrl yields
            // dataWithBaseURL:null.
            this.clientWrapper.onLoadUrl(this, "dataWithBaseURL:" + baseUrl);
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        if (interceptEnabled) {
            this.clientWrapper.onLoadUrl(this, url);
        }
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (interceptEnabled) {
            this.clientWrapper.onLoadUrl(this, url);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // handleTouchUp on the parent decides first; true makes this view intercept without
        // consulting WebView.
        boolean dispatch = false;
        WebViewEventListener parent = this.getParentWeb();

        if (parent != null) {
            dispatch = parent.handleTouchUp(event);
        }

        if (!dispatch) {
            dispatch = super.onInterceptTouchEvent(event);
        }

        return dispatch;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        WebViewEventListener parent = getParentWeb();

        if (parent != null) {
            parent.handleOverScroll(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        WebViewEventListener parent = this.getParentWeb();

        if (parent != null) {
            parent.setVisibleBounds(newX, newY, oldX, oldY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean dispatch = false;
        WebViewEventListener parent = this.getParentWeb();
        if (parent != null) {
            // handleTouchDown runs for every event that reaches onTouchEvent, not only down
            // events; true skips WebView's own handling.
            dispatch = parent.handleTouchDown(event);
        }

        if (!dispatch) {
            dispatch = super.onTouchEvent(event);
        }

        return dispatch;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        WebViewEventListener parent = this.getParentWeb();

        boolean scrolled = false;
        if (parent != null) {
            // If the parent's handleNestedScroll returns true, it has taken the scroll, and
            // WebView's own overScrollBy does not run.
            scrolled = parent.handleNestedScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        if (!scrolled) {
            scrolled = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return scrolled;
    }

    public static int getsInstanceCount() {
        return instanceCount.get();
    }
    /**
     * Reports construction time in uptime milliseconds, with status 0 for the first instance and 1
     * after that. The counter is read before it is incremented. So the first call sees 0, marks
     * its PageInfo as firstInstance and raises the count to 1, and every later call sees a nonzero
     * count.
     */
    public static InnerWebView newInstance(Context context) {
        long startTime = SystemClock.uptimeMillis();
        InnerWebView webView = new InnerWebView(context);
        int count = getsInstanceCount();
        boolean isFirst = count == 0;
        long time = SystemClock.uptimeMillis() - startTime;
        JSONObject category = new JSONObject();
        try {
            category.put("webview_init_time", time);
            NpthUtils
                    .monitorStatusAndDuration("bw_webview_init", isFirst ? 0 : 1, category, null);

        } catch (JSONException e) {
            // A JSON failure only skips the report; the view is still flagged and counted below.
            NpthUtils.log("AllaNia");
        }
        if (isFirst) {
            PageInfo statInfo = webView.getStatInfo();
            if (statInfo != null) {
                statInfo.firstInstance = true;
            }
        }
        instanceCount.getAndIncrement();
        return webView;
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (interceptEnabled) {
            this.clientWrapper.onLoadUrl(this, url);
        }
        super.postUrl(url, postData);
    }

    @Override
    public void reload() {
        if (interceptEnabled) {
            // The url reported for a reload is the one getUrl() currently returns.
            this.clientWrapper.onLoadUrl(this, this.getUrl());
        }
        super.reload();
    }

    @Override
    public void setWebChromeClient(WebChromeClient chromeClient) {
        // The app's client is always remembered. With interception on, it becomes
        // wrapper.chromeClient's delegate while WebView keeps the wrapper's client. With
        // interception off, it replaces whatever is installed, including the wrapper.
        this.chromeClient = chromeClient;
        if (interceptEnabled) {
            ByteWebClientWrapper wrapper = this.clientWrapper;
            InnerWebView attachedView = wrapper.webView;
            if (attachedView != null) {
                attachedView.superSetWebChromeClient(wrapper.chromeClient);
            }
            wrapper.chromeClient.delegate = chromeClient;
        } else {
            super.setWebChromeClient(chromeClient);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // Same scheme as setWebChromeClient, for the page client behind wrapper.pageClient.
        this.viewClient = webViewClient;
        if (interceptEnabled) {
            ByteWebClientWrapper wrapper = this.clientWrapper;
            InnerWebView attachedView = wrapper.webView;
            if (attachedView != null) {
                attachedView.superSetWebViewClient(wrapper.pageClient);
            }
            wrapper.pageClient.delegate = webViewClient;
        } else {
            super.setWebViewClient(webViewClient);
        }
    }

    /**
     * Calls WebView's setter directly, so installing the wrapper clients does not recurse into the
     * overrides.
     */
    public void superSetWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }

    public void superSetWebChromeClient(WebChromeClient chromeClient) {
        super.setWebChromeClient(chromeClient);
    }

    @Override
    public void onWindowFocusChanged(boolean val) {
        // Focus changes reach each enabled reporter as a visibility change, together with the page
        // info, before WebView handles them. Nothing is sent unless both interceptEnabled and
        // monitor.enabled are true.
        if (interceptEnabled) {
            WebViewMonitor monitor = clientWrapper.monitor;
            if (monitor != null && monitor.enabled) {
                for (WebEventListener listener : monitor.reporters) {
                    if (listener.isEnabled()) {
                        listener.onVisibilityChanged(monitor.pageInfo, this, val);
                    }
                }
            }
        }
        super.onWindowFocusChanged(val);
    }
}
