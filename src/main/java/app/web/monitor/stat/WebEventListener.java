/*
 * The callback contract for WebView page lifecycle events; each callback receives the page's
 * PageInfo and the WebView, and isEnabled can be queried. The nested WebEventAdapter makes every
 * callback a no-op and reports enabled, so reporters extending it override only the events they
 * handle.
 */
package app.web.monitor.stat;

import android.webkit.WebView;

public interface WebEventListener {
    void onPageStarted(PageInfo info, WebView view);

    void onPageFinished(PageInfo info, WebView view);

    void onPageLoadSuccess(PageInfo info, WebView view);

    void onPageLoadFailed(PageInfo info, WebView view);

    void onPageError(PageInfo info, WebView view);

    void onVisibilityChanged(PageInfo info, WebView view, boolean visible);

    void onResourceError(PageInfo info, WebView view, String url);

    boolean isEnabled();

    /**
     * It is abstract only so it cannot be created directly; it declares no abstract methods.
     */
    abstract class WebEventAdapter implements WebEventListener {
        @Override
        public void onPageStarted(PageInfo info, WebView view) {

        }

        @Override
        public void onPageFinished(PageInfo info, WebView view) {

        }

        @Override
        public void onPageLoadSuccess(PageInfo info, WebView view) {

        }

        @Override
        public void onPageLoadFailed(PageInfo info, WebView view) {

        }

        @Override
        public void onPageError(PageInfo info, WebView view) {

        }

        @Override
        public void onVisibilityChanged(PageInfo info, WebView view, boolean visible) {

        }

        @Override
        public void onResourceError(PageInfo info, WebView view, String url) {

        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
