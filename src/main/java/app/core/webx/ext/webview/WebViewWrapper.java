/*
 * Routes a WebView's loads, drawing, touch, scroll and focus events through a chain of
 * ViewEventListener hooks kept in the view's HostConfig. When no hook is registered, the stock
 * WebView behaviour runs instead. Each overridden entry point finds the first hook under an event
 * name with first(), and each hook finds the one after itself with next(). The last link calls the
 * matching public super* method on the wrapper, which goes straight to WebView and so does not
 * re-enter the chain. The constructors install an ExtendableWebViewClient and a
 * ChromeClientDelegate, each with its own HostConfig. The client setters then place the app's
 * clients inside these instead of replacing them.
 */
package app.core.webx.ext.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.webx.Component;
import app.web.chrome.ChromeClientDelegate;
import app.web.chrome.ExtendableWebViewClient;
import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;
import f.b.l0.cache.HookDispatcher;
import f.b.l0.cache.LazyProviderHolder;

import java.util.Map;

/**
 * The extendable web view of the web container. Plugins attach to it (and to its extendable
 * WebViewClient and WebChromeClient) through its host config and hook its loads, focus, drawing,
 * touch and scroll events; the clients the app sets are kept behind the extendable ones and get
 * every callback the hooks pass on.
 */
public class WebViewWrapper extends WebView implements Component, WebHost {
    /**
     * Holds the plugins and hooks of this view. It is null until initExtendable has run, which is
     * why castContainer checks it.
     */
    public HostConfig extendableContext;
    /**
     * This is the object WebView really uses as its client; whatever the app passes to
     * setWebViewClient ends up in its client field.
     */
    public ExtendableWebViewClient extendableWebViewClient;
    public ChromeClientDelegate extendableWebChromeClient;

    /**
     * Every constructor ends with initExtendable, so the extendable clients are in place before
     * the app can call the setters on a finished object.
     */
    public WebViewWrapper(Context context) {
        super(context);
        initExtendable();
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExtendable();
    }

    public WebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExtendable();
    }

    /**
     * Each extendable client gets its own HostConfig, so plugins can attach to a client separately
     * from the view. The clients are installed through super because the overrides below would
     * drop these exact objects as self-assignment.
     */
    private void initExtendable() {
        extendableContext = new HostConfig(this);
        extendableWebViewClient = new ExtendableWebViewClient();
        extendableWebViewClient.extendableContext = new HostConfig(extendableWebViewClient);
        extendableWebChromeClient = new ChromeClientDelegate();
        extendableWebChromeClient.extendableContext = new HostConfig(extendableWebChromeClient);
        super.setWebViewClient(extendableWebViewClient);
        super.setWebChromeClient(extendableWebChromeClient);
    }

    @Override
    public HostConfig getExtendableContext() {
        return extendableContext;
    }

    public ExtendableWebViewClient getExtendableWebViewClient() {
        return extendableWebViewClient;
    }

    public ChromeClientDelegate getExtendableWebChromeClient() {
        return extendableWebChromeClient;
    }

    /** The plugin of that class attached to this view, or null. */
    public <T> T castContainer(Class<T> type) {
        // While the superclass constructor is still running, the field is null, so a lookup made
        // that early yields null instead of throwing.
        return extendableContext != null ? extendableContext.findPlugin(type) : null;
    }

    /** The app's client goes behind the extendable client. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null field means initExtendable has not run yet, for instance on a call made from
        // inside the WebView constructor, so the client goes straight to WebView. The extendable
        // client passed back in is ignored. Any other value, null included, replaces the inner
        // client.
        if (extendableWebViewClient == null) {
            super.setWebViewClient(client);
        } else if (client != extendableWebViewClient) {
            extendableWebViewClient.client = client;
        }
    }

    /** The app's chrome client goes behind the extendable chrome client. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // This follows the same rule as setWebViewClient. Before initExtendable the chrome client
        // goes to WebView directly; afterwards it becomes the inner client, and the extendable one
        // passed back in is ignored.
        if (extendableWebChromeClient == null) {
            super.setWebChromeClient(client);
        } else if (client != extendableWebChromeClient) {
            extendableWebChromeClient.client = client;
        }
    }

    /**
     * Returns the first hook registered under name in this view's host config. It returns null
     * when there is none or the hook found is not a ViewEventListener, and a null result sends the
     * caller to the plain WebView behaviour.
     */
    private ViewEventListener first(String name) {
        LazyProviderHolder hook = HookDispatcher.find(extendableContext, name);
        return hook instanceof ViewEventListener ? (ViewEventListener) hook : null;
    }

    @Override
    public void loadUrl(String url) {
        ViewEventListener hook = first("loadUrl");
        if (hook != null) {
            hook.onLoadUrl(url);
        } else {
            superLoadUrl(url);
        }
    }

    /**
     * This is public so the last hook of a chain can run the stock load. Calling loadUrl there
     * instead would start the hook chain over and recurse.
     */
    public void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // This shares the loadUrl hook name with the header-less load, so one hook registered
        // under loadUrl receives both, this one through onPostUrl.
        ViewEventListener hook = first("loadUrl");
        if (hook != null) {
            hook.onPostUrl(url, additionalHttpHeaders);
        } else {
            superLoadUrl(url, additionalHttpHeaders);
        }
    }

    public void superLoadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        ViewEventListener hook = first("loadData");
        if (hook != null) {
            hook.onLoadData(data, mimeType, encoding);
        } else {
            superLoadData(data, mimeType, encoding);
        }
    }

    public void superLoadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // This shares the loadData hook name with loadData and is delivered through
        // onLoadDataWithBaseUrl.
        ViewEventListener hook = first("loadData");
        if (hook != null) {
            hook.onLoadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
        } else {
            superLoadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public void superLoadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        ViewEventListener hook = first("postUrl");
        if (hook != null) {
            hook.onPostData(url, postData);
        } else {
            superPostUrl(url, postData);
        }
    }

    public void superPostUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
    }

    /** The view handles the change first; the hooks are then told of it. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Unlike the other events, the stock handling always runs first and is not part of the
        // chain, so the hooks can only observe. The first hook gets two calls, onVisibilityChanged
        // with the new focus flag and then onWindowFocusChanged, and each walks the chain on its
        // own.
        super.onWindowFocusChanged(hasWindowFocus);
        ViewEventListener hook = first("onWindowFocusChanged");
        if (hook != null) {
            hook.onVisibilityChanged(hasWindowFocus);
            hook.onWindowFocusChanged();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A hook that neither passes the call on nor calls superDraw leaves the view undrawn for
        // this frame.
        ViewEventListener hook = first("draw");
        if (hook != null) {
            hook.onViewDraw(canvas);
        } else {
            superDraw(canvas);
        }
    }

    public void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewEventListener hook = first("onTouchEvent");
        // The first hook's boolean is returned as is, so a hook can consume the event by returning
        // true without passing it on.
        return hook != null ? hook.onViewTouchEvent(event) : superOnTouchEvent(event);
    }

    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewEventListener hook = first("dispatchTouchEvent");
        // Dispatch, intercept and touch use separate hook names, so a hook registered for one of
        // them sees none of the others.
        return hook != null ? hook.onViewDispatchTouchEvent(event) : superDispatchTouchEvent(event);
    }

    public boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewEventListener hook = first("onInterceptTouchEvent");
        return hook != null ? hook.onViewInterceptTouchEvent(event) : superOnInterceptTouchEvent(event);
    }

    public boolean superOnInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The scroll callbacks reach WebView's own handling only at the end of the chain, so a
        // hook that stops passing them on suppresses it.
        ViewEventListener hook = first("onScrollChanged");
        if (hook != null) {
            hook.onViewScrollChanged(l, t, oldl, oldt);
        } else {
            superOnScrollChanged(l, t, oldl, oldt);
        }
    }

    public void superOnScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        ViewEventListener hook = first("onOverScrolled");
        if (hook != null) {
            hook.onViewOverScrolled(scrollX, scrollY, clampedX, clampedY);
        } else {
            superOnOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    public void superOnOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        ViewEventListener hook = first("overScrollBy");
        // The returned flag is whatever the chain reports, which is WebView's own answer when
        // every hook passes on to superOverScrollBy.
        return hook != null
                ? hook.onViewOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
                : superOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                     int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * A hook of the view's loads, focus, drawing, touch and scroll events. Each method passes the
     * event to the next hook under the same name, or to the view's own handling when none
     * follows; a hook overrides it to act before or after the rest of the chain.
     */
    public abstract static class ViewEventListener extends LazyProviderHolder<WebViewWrapper> {

        /**
         * Looks up the hook registered after this one under name on the same host. It returns null
         * when this is the last hook or the next one is not a ViewEventListener, which makes the
         * caller fall back to the wrapper's super* method.
         */
        private ViewEventListener next(String name) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, name);
            return hook instanceof ViewEventListener ? (ViewEventListener) hook : null;
        }

        public void onLoadUrl(String url) {
            ViewEventListener hook = next("loadUrl");
            if (hook != null) {
                hook.onLoadUrl(url);
            } else {
                // getValue() gives the wrapper this hook serves. Its super* method skips the
                // hooks, so the chain ends here.
                getValue().superLoadUrl(url);
            }
        }

        /** A load of the url with extra request headers. */
        public void onPostUrl(String url, Map<String, String> paramsMap) {
            ViewEventListener hook = next("loadUrl");
            if (hook != null) {
                hook.onPostUrl(url, paramsMap);
            } else {
                getValue().superLoadUrl(url, paramsMap);
            }
        }

        public void onLoadData(String data, String mimeType, String encoding) {
            ViewEventListener hook = next("loadData");
            if (hook != null) {
                hook.onLoadData(data, mimeType, encoding);
            } else {
                getValue().superLoadData(data, mimeType, encoding);
            }
        }

        public void onLoadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            ViewEventListener hook = next("loadData");
            if (hook != null) {
                hook.onLoadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
            } else {
                getValue().superLoadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
            }
        }

        public void onPostData(String url, byte[] postData) {
            ViewEventListener hook = next("postUrl");
            if (hook != null) {
                hook.onPostData(url, postData);
            } else {
                getValue().superPostUrl(url, postData);
            }
        }

        /** Whether the view's window has the focus, after a change. */
        public void onVisibilityChanged(boolean isVisibleToUser) {
            // Focus changes have no stock step at the end of the chain, because the view handled
            // them before the hooks were asked. The chain simply stops at the last hook.
            ViewEventListener hook = next("onWindowFocusChanged");
            if (hook != null) {
                hook.onVisibilityChanged(isVisibleToUser);
            }
        }

        public void onWindowFocusChanged() {
            ViewEventListener hook = next("onWindowFocusChanged");
            if (hook != null) {
                hook.onWindowFocusChanged();
            }
        }

        public void onViewDraw(Canvas canvas) {
            ViewEventListener hook = next("draw");
            if (hook != null) {
                hook.onViewDraw(canvas);
            } else {
                getValue().superDraw(canvas);
            }
        }

        public boolean onViewTouchEvent(MotionEvent event) {
            ViewEventListener hook = next("onTouchEvent");
            return hook != null ? hook.onViewTouchEvent(event) : getValue().superOnTouchEvent(event);
        }

        public boolean onViewDispatchTouchEvent(MotionEvent event) {
            ViewEventListener hook = next("dispatchTouchEvent");
            return hook != null ? hook.onViewDispatchTouchEvent(event) : getValue().superDispatchTouchEvent(event);
        }

        public boolean onViewInterceptTouchEvent(MotionEvent event) {
            ViewEventListener hook = next("onInterceptTouchEvent");
            return hook != null ? hook.onViewInterceptTouchEvent(event) : getValue().superOnInterceptTouchEvent(event);
        }

        public void onViewScrollChanged(int l, int t, int oldl, int oldt) {
            ViewEventListener hook = next("onScrollChanged");
            if (hook != null) {
                hook.onViewScrollChanged(l, t, oldl, oldt);
            } else {
                getValue().superOnScrollChanged(l, t, oldl, oldt);
            }
        }

        public void onViewOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            ViewEventListener hook = next("onOverScrolled");
            if (hook != null) {
                hook.onViewOverScrolled(scrollX, scrollY, clampedX, clampedY);
            } else {
                getValue().superOnOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }
        }

        public boolean onViewOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                          int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            ViewEventListener hook = next("overScrollBy");
            return hook != null
                    ? hook.onViewOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
                    : getValue().superOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
    }
}
