/*
 * A FrameLayout that wraps a WebView held in a public field and forwards scroll, scale, settings,
 * listener and client calls to it. Most forwards are null-guarded and return null, 0, false or 1.0
 * when no WebView is set. The unguarded ones (canScroll*, getScaleX/Y, scrollBy/To,
 * setBackgroundColor, setOnLongClickListener) require webView to be assigned first. Detach pauses
 * the WebView and turns JavaScript off, and the next attach restores both through jsEnablePending
 * and jsWasEnabled. Client lookups try the InnerWebView compat getters, then the platform getters
 * on API 26 and above, and otherwise fall back to fields set by setInnerWebChromeClient and
 * setInnerWebViewClient. onLayoutChange and setLayoutParams keep the WebView sized to the
 * container.
 */
package app.webview.wrapper;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassifier;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bytedance.webx.adapter.bytewebview.InnerWebView;

import app.webview.util.ReflectUtils;

import java.lang.reflect.Method;

public class WebViewContainer extends FrameLayout implements WebViewHost, WebViewCallbacks, View.OnLayoutChangeListener {

    /**
     * Same signature as WebView.FindListener; setFindListener adapts one to the other.
     */
    public interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches,
                                  boolean isDoneCounting);
    }

    /**
     * Same signature as WebView.PictureListener; setPictureListener adapts one to the other.
     */
    @Deprecated
    public interface PictureListener {
        void onNewPicture(WebView view, Picture picture);
    }

    /**
     * The constructor keeps nothing from the result, so instances carry no hit-test data.
     */
    public static class HitTestResultWrapper {
        public HitTestResultWrapper(WebView.HitTestResult result) {

        }
    }

    // Set while detached so that the WebView is resumed and JavaScript restored on the next attach.
    public boolean jsEnablePending;
    // JavaScript setting recorded at detach, restored on the next attach.
    private boolean jsWasEnabled;
    /**
     * The wrapped view that nearly every method here targets; it is public and may be null, which
     * the guarded methods answer with defaults.
     */
    public WebView webView;
    /**
     * Fallback that getInnerWebChromeClient returns below API 26 for a plain WebView; nothing here
     * installs it on the WebView.
     */
    public WebChromeClient chromeClient;
    public WebViewClient webViewClient;
    /**
     * Lazily built and cached by getSettings.
     */
    public WebSettingsWrapper settingsWrapper;

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected WebViewContainer() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        // Undoes the detach step once: it resumes the WebView, restores the recorded JavaScript
        // flag and clears the pending flag, so a later attach with no detach in between does
        // nothing. For example, if JavaScript was on, detach stores true and turns it off, and
        // attach sets it back to true.
        super.onAttachedToWindow();
        if (jsEnablePending) {
            webView.onResume();
            if (webView.getSettings() != null) {
                webView.getSettings().setJavaScriptEnabled(jsWasEnabled);
            }
            jsEnablePending = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses the WebView, then reads the JavaScript flag before turning it off; in the reverse
        // order jsWasEnabled would always capture false. Without a WebView nothing is recorded,
        // and the pending flag stays as it was.
        super.onDetachedFromWindow();
        if (webView != null) {
            webView.onPause();
            if (webView.getSettings() != null) {
                jsWasEnabled = webView.getSettings().getJavaScriptEnabled();
                webView.getSettings().setJavaScriptEnabled(false);
            }
            jsEnablePending = true;
        }
    }

    /**
     * WebViewCallbacks hooks: the void ones have empty bodies and the boolean ones return false;
     * subclasses can override them.
     */
    @Override
    public void notifyScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void notifyOverScroll(int x, int y, boolean clampedX, boolean clampedY) {

    }

    @Override
    public void drawContent(Canvas canvas) {

    }

    @Override
    public boolean dispatchNestedScroll(int dx, int dy, int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int type, int axes, boolean isTouchScreen) {
        return false;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void autofill(SparseArray<AutofillValue> values) {
        super.autofill(values);
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean handleGenericMotion(MotionEvent event) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Answers from the WebView rather than the container.
        return this.webView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return this.webView.canScrollVertically(direction);
    }

    // The WebView's compute* methods are protected, so they are invoked reflectively.
    @Override
    public int computeHorizontalScrollExtent() {
        // ReflectUtils.findMethod looks up the no-argument method on the WebView instance,
        // setAccessible lifts the protected access, and invoke calls it with no arguments, with
        // the boxed Integer unboxed by the cast. Any exception is printed and -1 is returned, so a
        // caller has to treat -1 as unknown rather than as a size.
        try {
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeHorizontalScrollExtent", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        try {
            // Same reflective lookup as computeHorizontalScrollExtent; -1 on any exception.
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeHorizontalScrollOffset", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollRange() {
        try {
            // Same reflective lookup; -1 on any exception.
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeHorizontalScrollRange", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void computeScroll() {
        // computeScroll is public on View, so it is called directly with a null check instead of
        // by reflection.
        if (webView != null) {
            webView.computeScroll();
        }
    }

    @Override
    public int computeVerticalScrollExtent() {
        try {
            // Same reflective lookup; -1 on any exception.
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeVerticalScrollExtent", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollOffset() {
        try {
            // Same reflective lookup; -1 on any exception.
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeVerticalScrollOffset", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollRange() {
        try {
            // Same reflective lookup; -1 on any exception.
            Method mMethod = ReflectUtils.findMethod(webView,
                    "computeVerticalScrollRange", new Class[0]);
            mMethod.setAccessible(true);
            return (int) mMethod.invoke(webView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Overrides that only call super keep the FrameLayout behaviour unchanged.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View findFocus() {
        return super.findFocus();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return super.getAccessibilityNodeProvider();
    }

    public SslCertificate getCertificate() {
        // Guarded getters: without a WebView they return null, 0 or false.
        return webView != null ? webView.getCertificate() : null;
    }

    public int getContentHeight() {
        return webView != null ? webView.getContentHeight() : 0;
    }

    public Bitmap getFavicon() {
        return webView != null ? webView.getFavicon() : null;
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    public HitTestResultWrapper getHitTestResult() {
        // Builds a new wrapper on each call.
        return webView != null
                ? new HitTestResultWrapper(webView.getHitTestResult())
                : null;
    }

    public ChromeClientWrapper getWebChromeClient() {
        // Always null; getInnerWebChromeClient is the lookup that returns a real client.
        return null;
    }

    public WebViewClientWrapper getWebViewClient() {
        return null;
    }

    public WebChromeClient getInnerWebChromeClient() {
        if (webView == null) {
            return null;
        }
        // Lookup order: the InnerWebView compat getter, then WebView.getWebChromeClient on API 26
        // and above, and below that the chromeClient field. On API 24 with a plain WebView, for
        // example, the result is whatever setInnerWebChromeClient stored, which may be null.
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebChromeClientCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebChromeClient();
        } else {
            return chromeClient;
        }
    }

    public WebViewClient getInnerWebViewClient() {
        if (webView == null) {
            return null;
        }
        // Same three-step order as getInnerWebChromeClient, with the webViewClient field as the
        // fallback below API 26.
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebViewClientCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebViewClient();
        } else {
            return webViewClient;
        }
    }

    public String getOriginalUrl() {
        return webView != null ? webView.getOriginalUrl() : null;
    }

    public int getProgress() {
        return webView != null ? webView.getProgress() : 0;
    }

    public boolean getRendererPriorityWaivedWhenNotVisible() {
        return webView != null ? webView.getRendererPriorityWaivedWhenNotVisible() : false;
    }

    public int getRendererRequestedPriority() {
        return webView != null ? webView.getRendererRequestedPriority() : 0;
    }

    public float getScale() {
        // Without a WebView the result is 1.0, an unscaled zoom.
        return webView != null ? webView.getScale() : 1.f;
    }

    @Override
    public float getScaleX() {
        // Reports the WebView's scale rather than the container's.
        return this.webView.getScaleX();
    }

    @Override
    public float getScaleY() {
        return this.webView.getScaleY();
    }

    public WebSettingsWrapper getSettings() {
        // Returns the cached wrapper once one exists. When there is no WebView or no settings, it
        // returns null and caches nothing, so a call after webView is assigned can still build the
        // wrapper. Nothing here clears the cache, so assigning a new webView keeps the wrapper
        // built for the previous one.
        if (settingsWrapper != null) {
            return settingsWrapper;
        }
        if (webView == null || webView.getSettings() == null) {
            return null;
        }
        settingsWrapper = new WebSettingsWrapper(webView.getSettings());
        return settingsWrapper;
    }

    public TextClassifier getTextClassifier() {
        return webView != null ? webView.getTextClassifier() : null;
    }

    public String getTitle() {
        return webView != null ? webView.getTitle() : null;
    }

    public String getUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    public int getWebScrollX() {
        // The WebView's own scroll position; the container's getScrollX is not overridden and can
        // differ.
        return webView != null ? webView.getScrollX() : 0;
    }

    public int getWebScrollY() {
        return webView != null ? webView.getScrollY() : 0;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs only when this object is registered as a layout-change listener on a view, and
        // sizes come from that view's reported bounds.
        int containerHeight = bottom - top;
        int containerWidth = right - left;
        int oldContainerHeight = oldBottom - oldTop;
        int oldContainerWidth = oldRight - oldLeft;
        // Changes in position alone are ignored. For example, bounds going from (0,0,1080,1920) to
        // (0,0,1080,1000) give the WebView params 1080 by 1000.
        if (oldContainerHeight != containerHeight || oldContainerWidth != containerWidth) {
            WebView webView = getWebView();
            if (webView != null) {
                ViewGroup.LayoutParams oldLayoutParams = webView.getLayoutParams();
                // A WebView with no layout params yet is left alone. Calling setLayoutParams with
                // the edited object makes the view lay out again at the new size.
                if (oldLayoutParams != null) {
                    oldLayoutParams.width = containerWidth;
                    oldLayoutParams.height = containerHeight;
                    webView.setLayoutParams(oldLayoutParams);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure structure, int flags) {
        super.onProvideAutofillVirtualStructure(structure, flags);
    }

    @Override
    public void onProvideVirtualStructure(ViewStructure structure) {
        super.onProvideVirtualStructure(structure);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public boolean performLongClick() {
        return super.performLongClick();
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Scrolls the WebView's content, not the container.
        this.webView.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        this.webView.scrollTo(x, y);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the WebView and leaves the container's background untouched.
        this.webView.setBackgroundColor(color);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // After the container's own params are applied, the WebView is reset to MATCH_PARENT in
        // both directions. A new params object is created on each call, which replaces any fixed
        // size that onLayoutChange wrote.
        super.setLayoutParams(params);
        if (webView != null) {
            ViewGroup.LayoutParams childLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(childLayoutParams);
        }
    }

    public void setCertificate(SslCertificate certificate) {
        // For this and the other guarded setters, a call made while webView is null is dropped,
        // not stored for later.
        if (webView != null) {
            webView.setCertificate(certificate);
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        if (webView != null) {
            webView.setDownloadListener(listener);
        }
    }

    public void setFindListener(FindListener listener) {
        if (webView != null) {
            // Adapts the listener by passing all three values straight through.
            webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
                }
            });
        }
    }

    @Deprecated
    public void setHorizontalScrollbarOverlay(boolean overlay) {
        if (webView != null) {
            webView.setHorizontalScrollbarOverlay(overlay);
        }
    }

    public void setInitialScale(int scaleInPercent) {
        if (webView != null) {
            webView.setInitialScale(scaleInPercent);
        }
    }

    public void setInnerWebChromeClient(WebChromeClient chromeClient) {
        // Only records the client for the fallback in getInnerWebChromeClient; the WebView's
        // client is not changed.
        this.chromeClient = chromeClient;
    }

    public void setInnerWebViewClient(WebViewClient webViewClient) {
        // Only records the client for the fallback in getInnerWebViewClient.
        this.webViewClient = webViewClient;
    }

    public void setMapTrackballToArrowKeys(boolean shouldMap) {
        if (webView != null) {
            webView.setMapTrackballToArrowKeys(shouldMap);
        }
    }

    public void setNetworkAvailable(boolean networkUp) {
        if (webView != null) {
            webView.setNetworkAvailable(networkUp);
        }
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Registers on the WebView, so long presses over its area reach the listener while the
        // container's own listener stays unset.
        webView.setOnLongClickListener(listener);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        if (webView != null) {
            webView.setOverScrollMode(overScrollMode);
        }
    }

    public void setPictureListener(PictureListener listener) {
        if (webView != null) {
            // Adapts the listener by passing the WebView and picture through unchanged.
            webView.setPictureListener(new WebView.PictureListener() {
                @Override
                public void onNewPicture(WebView webView, Picture picture) {
                    listener.onNewPicture(webView, picture);
                }
            });
        }
    }

    @Override
    public void setScrollBarStyle(int style) {
        if (webView != null) {
            webView.setScrollBarStyle(style);
        }
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        if (webView != null) {
            webView.setTextClassifier(textClassifier);
        }
    }

    /**
     * The argument is ignored; setInnerWebViewClient is the method that stores a client.
     */
    public void setWebViewClient(WebViewClientWrapper client) {
    }

    /**
     * The argument is ignored; setInnerWebChromeClient is the method that stores a client.
     */
    public void setWebChromeClient(ChromeClientWrapper client) {
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        if (webView != null) {
            webView.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(enabled);
        }
    }

    @Deprecated
    public void setVerticalScrollbarOverlay(boolean overlay) {
        if (webView != null) {
            webView.setVerticalScrollbarOverlay(overlay);
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return super.shouldDelayChildPressedState();
    }

    public void setEnableIntercept(boolean enable) {
        // Takes effect only when the WebView is an InnerWebView; for a plain WebView or null the
        // call does nothing.
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setEnableIntercept(enable);
        }
    }
}
