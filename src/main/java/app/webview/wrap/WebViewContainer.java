/*
 * Hosts a WebView, held in the public webView field, inside a FrameLayout and forwards many view,
 * scroll and page calls to it, returning null, 0, false or 1.0 when no WebView is set. Detaching
 * from the window pauses the WebView and turns JavaScript off after saving its prior setting; the
 * next attach resumes the WebView and restores that setting. Scroll extent, offset and range are
 * read by reflection and fall back to -1. Client lookups try InnerWebView's compat getters first,
 * then the API 26 getters, then clients saved by the setInner methods. Layout changes copy new
 * sizes into the WebView's layout params, and setLayoutParams resets it to MATCH_PARENT.
 */
package app.webview.wrap;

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

import app.webview.util.ReflectUtils;
import app.webview.wrapper.WebViewHost;
import app.web.monitor.stat.EmptyStat;
import app.web.monitor.stat.PageInfo;

import com.bytedance.allania.InnerWebView;

import java.lang.reflect.Method;

public class WebViewContainer extends FrameLayout implements WebViewHost, WebViewEventListener, View.OnLayoutChangeListener {
    /**
     * getSettings builds this lazily on the first call that finds WebSettings. While it is
     * non-null it is returned as is, even if webView is later replaced.
     */
    public WebSettingsWrapper settingsCache;

    /**
     * May be null. Many forwarders check for null, but canScrollHorizontally, canScrollVertically,
     * getScaleX, getScaleY, scrollBy, scrollTo, setBackgroundColor and setOnLongClickListener call
     * it directly, so they need it set.
     */
    public WebView webView;

    /**
     * getInnerWebChromeClient returns this only for a plain WebView below API 26.
     * setInnerWebChromeClient writes it without installing it on webView.
     */
    public WebChromeClient innerWebChromeClient;

    /**
     * getInnerWebViewClient returns this only for a plain WebView below API 26.
     * setInnerWebViewClient writes it without installing it on webView.
     */
    public WebViewClient innerWebViewClient;

    /**
     * WebView是否被因为detach而停止的
     */
    public boolean pausedByDetach;

    /**
     * JavaScript setting of webView as it was just before the detach paused it.
     */
    private boolean javaScriptEnabledBeforeDetach;

    /**
     * Protected, so instances come from subclasses. No WebView is created here, so webView starts
     * out null.
     */
    protected WebViewContainer() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Acts only after a detach has actually paused the WebView. pausedByDetach is set only
        // when webView was non-null, so webView is not checked again here.
        if (this.pausedByDetach) {
            WebView webView = this.webView;
            webView.onResume();
            // JavaScript is restored to its state from before the detach.
            if (webView.getSettings() != null)
                webView.getSettings().setJavaScriptEnabled(this.javaScriptEnabledBeforeDetach);
            // Cleared so that a later attach with no detach in between does not resume the WebView
            // or overwrite its JavaScript setting a second time.
            pausedByDetach = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WebView webView = this.webView;
        // With no WebView, nothing is paused and the flag keeps its previous value.
        if (webView != null) {
            webView.onPause();
            if (webView.getSettings() != null) {
                // The setting is read before it is forced off. If these two calls were swapped,
                // the saved value would always be false and JavaScript would stay disabled after
                // reattaching.
                this.javaScriptEnabledBeforeDetach = webView.getSettings().getJavaScriptEnabled();
                webView.getSettings().setJavaScriptEnabled(false);
            }
            // Set even when settings are null. In that case attach still resumes the WebView but
            // leaves JavaScript untouched.
            this.pausedByDetach = true;
        }
    }

    /**
     * The WebViewEventListener callbacks in this class have empty bodies, and the ones that return
     * a boolean always return false. A subclass can override them.
     */
    @Override
    public void setVisibleBounds(int width, int height, int heightWithoutIME, int keyboardHeight) {

    }

    @Override
    public void handleOverScroll(int deltaX, int deltaY, boolean scrollLeft, boolean scrollRight) {

    }

    @Override
    public void drawContent(Canvas canvas) {

    }

    @Override
    public boolean handleNestedScroll(int dx, int dy, int scrollX, int scrollY, int scrollRangeY, int maxOverScrollY, int scrollRangeX, int maxOverScrollX, boolean isTouchEvent) {
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void autofill(SparseArray<AutofillValue> values) {
        super.autofill(values);
    }

    @Override
    public boolean handleTouchDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean handleTouchUp(MotionEvent event) {
        return false;
    }

    /**
     * Asks webView rather than the container, so a parent checking whether it can scroll sees the
     * page's state. webView must be non-null.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return this.webView.canScrollHorizontally(direction);
    }



    @Override
    public boolean canScrollVertically(int direction) {
        return this.webView.canScrollVertically(direction);
    }

    /**
     * These scroll measures are protected View methods, so they are reached by reflection: a
     * no-argument method with this name is looked up on webView through ReflectUtils, made
     * accessible, and invoked.
     */
    @Override
    public int computeHorizontalScrollExtent() {
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeHorizontalScrollExtent", new Class[0]);
            method.setAccessible(true);
            // The boxed Integer is unboxed. For example, a page 3000 px tall in a 1000 px view has
            // a vertical range of 3000, an extent of 1000, and an offset from 0 to 2000.
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception, whether from the lookup, the access change, the invoke or the cast,
            // prints its trace and yields -1, a value that real scroll measures do not take.
            return -1;
        }
    }

    @Override
    public int computeHorizontalScrollOffset() {
        // Same reflective lookup as computeHorizontalScrollExtent. Returns -1 on any exception.
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeHorizontalScrollOffset", new Class[0]);
            method.setAccessible(true);
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1;
        }
    }

    @Override
    public int computeHorizontalScrollRange() {
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeHorizontalScrollRange", new Class[0]);
            method.setAccessible(true);
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1;
        }
    }

    @Override
    public void computeScroll() {
        // computeScroll is public on WebView, so it is called directly rather than through
        // reflection. It is skipped when webView is null.
        if (this.webView != null)
            this.webView.computeScroll();
    }

    @Override
    public int computeVerticalScrollExtent() {
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeVerticalScrollExtent", new Class[0]);
            method.setAccessible(true);
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads the vertical offset the same reflective way. Returns -1 if anything throws.
     */
    @Override
    public int computeVerticalScrollOffset() {
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeVerticalScrollOffset", new Class[0]);
            method.setAccessible(true);
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1;
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        try {
            Method method = ReflectUtils.findMethod(this.webView, "computeVerticalScrollRange", new Class[0]);
            method.setAccessible(true);
            return (Integer) method.invoke(this.webView, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1;
        }
    }

    /**
     * This override and the others in this class that only call super act on the container's own
     * FrameLayout behaviour and are not redirected to webView.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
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

    /**
     * These page getters return null when no WebView is set.
     */
    public SslCertificate getCertificate() {
        if (this.webView != null)
            return this.webView.getCertificate();
        return null;
    }

    /**
     * The numeric getters default to 0 without a WebView, as getProgress and
     * getRendererRequestedPriority also do.
     */
    public int getContentHeight() {
        if (this.webView != null)
            return this.webView.getContentHeight();
        return 0;
    }

    public Bitmap getFavicon() {
        if (this.webView != null)
            return this.webView.getFavicon();
        return null;
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    /**
     * Wraps the WebView's current hit test result in a new wrapper on every call. Returns null
     * without a WebView.
     */
    public WebViewContainer.HitTestResultWrapper getHitTestResult() {
        if (this.webView != null)
            return new WebViewContainer.HitTestResultWrapper(this.webView.getHitTestResult());
        return null;
    }

    /**
     * Lookup order: an InnerWebView's compat getter, then WebView.getWebChromeClient on API 26 and
     * above, then the field stored by setInnerWebChromeClient. For example, a plain WebView on API
     * 24 returns innerWebChromeClient, while on API 28 it ignores that field.
     */
    public WebChromeClient getInnerWebChromeClient() {
        if (this.webView == null)
            return null;
        if (this.webView instanceof InnerWebView)
            return ((InnerWebView)this.webView).getWebChromeClientCompat();
        if (Build.VERSION.SDK_INT >= 26)
            return this.webView.getWebChromeClient();
        return this.innerWebChromeClient;
    }

    /**
     * Same three-step lookup as getInnerWebChromeClient, applied to the WebViewClient.
     */
    public WebViewClient getInnerWebViewClient() {
        if (this.webView == null)
            return null;
        if (this.webView instanceof InnerWebView)
            return ((InnerWebView)this.webView).getWebViewClientCompat();
        if (Build.VERSION.SDK_INT >= 26)
            return this.webView.getWebViewClient();
        return this.innerWebViewClient;
    }

    public EmptyStat getMonitorConfig() {
        // instanceof is false for null, so no separate null check is needed. A plain WebView or a
        // missing one yields null.
        if (this.webView instanceof InnerWebView)
            return ((InnerWebView)this.webView).getMonitorConfig();
        return null;
    }

    public String getOriginalUrl() {
        if (this.webView != null)
            return this.webView.getOriginalUrl();
        return null;
    }

    public int getProgress() {
        if (this.webView != null)
            return this.webView.getProgress();
        return 0;
    }

    public boolean getRendererPriorityWaivedWhenNotVisible() {
        if (this.webView != null)
            return this.webView.getRendererPriorityWaivedWhenNotVisible();
        return false;
    }

    public int getRendererRequestedPriority() {
        if (this.webView != null)
            return this.webView.getRendererRequestedPriority();
        return 0;
    }

    /**
     * Without a WebView the default is 1.0F, meaning unscaled.
     */
    public float getScale() {
        if (this.webView != null)
            return this.webView.getScale();
        return 1.0F;
    }

    /**
     * Reports webView's scale instead of the container's own. webView must be set.
     */
    @Override
    public float getScaleX() {
        return this.webView.getScaleX();
    }

    @Override
    public float getScaleY() {
        return this.webView.getScaleY();
    }

    public WebSettingsWrapper getSettings() {
        if (this.settingsCache != null)
            return this.settingsCache;
        // When webView or its settings are null, this returns null and caches nothing, so a later
        // call can still build the wrapper.
        if (this.webView != null && this.webView.getSettings() != null) {
            this.settingsCache = new WebSettingsWrapper(this.webView.getSettings());
            return this.settingsCache;
        }
        return null;
    }

    public PageInfo getStatInfo() {
        // Page statistics come only from an InnerWebView. Any other WebView gives null.
        if (this.webView instanceof InnerWebView)
            return ((InnerWebView)this.webView).getStatInfo();
        return null;
    }

    public TextClassifier getTextClassifier() {
        if (this.webView != null)
            return this.webView.getTextClassifier();
        return null;
    }

    public String getTitle() {
        if (this.webView != null)
            return this.webView.getTitle();
        return null;
    }

    public String getUrl() {
        if (this.webView != null)
            return this.webView.getUrl();
        return null;
    }

    /**
     * Always returns null. Clients are read through getInnerWebChromeClient and
     * getInnerWebViewClient.
     */
    public WebChromeClientStub getWebChromeClient() {
        return null;
    }

    /**
     * Returns the WebView's own scroll position. This can differ from the container's getScrollX,
     * because scrollTo and scrollBy move webView.
     */
    public int getWebScrollX() {
        if (this.webView != null)
            return this.webView.getScrollX();
        return 0;
    }

    public int getWebScrollY() {
        if (this.webView != null)
            return this.webView.getScrollY();
        return 0;
    }

    /**
     * Returns the field as is, possibly null.
     */
    public WebView getWebView() {
        return this.webView;
    }

    public WebViewClientStub getWebViewClient() {
        return null;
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
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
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
        // Sizes come from the bounds reported for v. For example, left 0 and right 1080 give a
        // width of 1080.
        int webViewHeight = bottom - top;
        int webViewWidth = right - left;
        // Only a change in width or height counts. A pure move, such as from (0,0,1080,1920) to
        // (0,100,1080,2020), keeps 1080×1920 and does nothing.
        if ((oldBottom - oldTop != webViewHeight) || (oldRight - oldLeft != webViewWidth)) {
            WebView webView = getWebView();
            if (webView != null) {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                // Skipped when the WebView has no layout params yet.
                if (layoutParams != null) {
                    // Example: old bounds 0,0,1080,1920 and new bounds 0,0,1080,1200 give params
                    // of 1080×1200 pixels. These fixed sizes replace MATCH_PARENT until
                    // setLayoutParams resets them.
                    layoutParams.width = webViewWidth;
                    layoutParams.height = webViewHeight;
                    webView.setLayoutParams(layoutParams);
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

    /**
     * Moves webView's content rather than the container. webView must be set.
     */
    @Override
    public void scrollBy(int x, int y) {
        this.webView.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        this.webView.scrollTo(x, y);
    }

    /**
     * Colors only webView, not the container.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.webView.setBackgroundColor(color);
    }

    /**
     * Like most of the setters below, this does nothing when webView is null.
     */
    public void setCertificate(SslCertificate certificate) {
        if (this.webView != null)
            this.webView.setCertificate(certificate);
    }

    public void setDownloadListener(DownloadListener listener) {
        if (this.webView != null)
            this.webView.setDownloadListener(listener);
    }

    public void setEnableIntercept(boolean enableIntercept) {
        // Only an InnerWebView accepts this flag. It is ignored for any other WebView or for null.
        if (this.webView instanceof InnerWebView)
            ((InnerWebView)this.webView).setEnableIntercept(enableIntercept);
    }

    public void setFindListener(final WebViewContainer.FindListenerCallback callback) {
        // Each call installs a new WebView.FindListener, replacing the previous one. Nothing is
        // installed without a WebView.
        if (this.webView != null)
            this.webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    throw null;
                }
            });
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enable) {
        if (this.webView != null)
            this.webView.setHorizontalScrollBarEnabled(enable);
    }

    @Deprecated
    public void setHorizontalScrollbarOverlay(boolean overlay) {
        if (this.webView != null)
            this.webView.setHorizontalScrollbarOverlay(overlay);
    }

    public void setInitialScale(int scaleInPercent) {
        if (this.webView != null)
            this.webView.setInitialScale(scaleInPercent);
    }

    public void setInnerWebChromeClient(WebChromeClient client) {
        // Only stores the client; the WebView is not given it. getInnerWebChromeClient returns it
        // only in the fallback case.
        this.innerWebChromeClient = client;
    }

    public void setInnerWebViewClient(WebViewClient client) {
        // Only stores the client. getInnerWebViewClient returns it only for a plain WebView below
        // API 26.
        this.innerWebViewClient = client;
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The container takes the caller's params first. webView is then reset to MATCH_PARENT so
        // it fills the container, which also discards any fixed pixel size that onLayoutChange
        // set.
        super.setLayoutParams(params);
        if (this.webView != null)
            this.webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setMapTrackballToArrowKeys(boolean setMap) {
        if (this.webView != null)
            this.webView.setMapTrackballToArrowKeys(setMap);
    }

    public void setMonitorConfig(EmptyStat config) {
        // Like setEnableIntercept, this is ignored unless webView is an InnerWebView.
        if (this.webView instanceof InnerWebView)
            ((InnerWebView)this.webView).setMonitorConfig(config);
    }

    public void setNetworkAvailable(boolean networkUp) {
        if (this.webView != null)
            this.webView.setNetworkAvailable(networkUp);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        // Registers the listener on webView, not on the container. webView must be set.
        this.webView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void setOverScrollMode(int overscrollMode) {
        if (this.webView != null)
            this.webView.setOverScrollMode(overscrollMode);
    }

    public void setPictureListener(final WebViewContainer.PictureListenerCallback callback) {
        // Each call installs a new WebView.PictureListener, replacing the previous one. Nothing is
        // installed without a WebView.
        if (this.webView != null)
            this.webView.setPictureListener(new WebView.PictureListener() {
                @Override
                public void onNewPicture(WebView view, Picture picture) {
                    throw null;
                }
            });
    }

    @Override
    public void setScrollBarStyle(int style) {
        if (this.webView != null)
            this.webView.setScrollBarStyle(style);
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        if (this.webView != null)
            this.webView.setTextClassifier(textClassifier);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        if (this.webView != null)
            this.webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }

    @Deprecated
    public void setVerticalScrollbarOverlay(boolean enabled) {
        if (this.webView != null)
            this.webView.setVerticalScrollbarOverlay(enabled);
    }

    /**
     * Accepts the stub type and does nothing. Clients are recorded only through
     * setInnerWebChromeClient.
     */
    public void setWebChromeClient(final WebChromeClientStub client) {
    }

    /**
     * Accepts the stub type and does nothing. Clients are recorded only through
     * setInnerWebViewClient.
     */
    public void setWebViewClient(WebViewClientStub client) {
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return super.shouldDelayChildPressedState();
    }

    /**
     * Callback type that setFindListener takes. It declares no methods.
     */
    public static interface FindListenerCallback {
    }


    /**
     * Callback type that setPictureListener takes. It declares no methods.
     */
    @Deprecated
    public static interface PictureListenerCallback {
    }

    /**
     * getHitTestResult returns one new instance of this on every call that has a WebView.
     */
    public static class HitTestResultWrapper {
        public HitTestResultWrapper(WebView.HitTestResult result) {

        }
    }
}
