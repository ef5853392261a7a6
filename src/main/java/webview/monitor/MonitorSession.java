package webview.monitor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitor session of one WebView: the state of the page now loaded in it and the stats that
 * report on it. The monitor plugin records the page events here; the session tells its stats when
 * the page started, finished, got ready, failed or was left.
 */
public final class MonitorSession implements MonitorContext {
  /** Checks in the page whether its document is ready; the result goes to DomReadyCallback. */
  public static final String DOM_READY_SCRIPT = "(function(){var t = window.performance && window.performance.timing;"
      + "return {dom_ready: (t && t.domContentLoadedEventEnd > 0) ? t.domContentLoadedEventEnd : (document.readyState != 'loading' ? 1 : 0)};})()";

  public final WebView webView;
  public PageState pageInfo = new PageState();
  public final List<WebViewCallback> stats = new CopyOnWriteArrayList<>();
  public boolean enabled = true;
  /** Whether the current page was reported; a new page resets it. */
  public boolean reported;
  public final Handler handler = new Handler(Looper.getMainLooper());
  /** Runs when a page has not finished 3 s after its load started: the stats get its progress. */
  public final Runnable loadTimeoutTask = new Runnable() {
    @Override
    public void run() {
      for (WebViewCallback stat : stats) {
        if (stat.shouldReport()) {
          stat.onPageProgress(pageInfo, webView);
        }
      }
    }
  };

  public MonitorSession(WebView webView) {
    this.webView = webView;
  }

  /** Pages with no network address of their own are not monitored. */
  public static boolean isIgnoredUrl(String url) {
    return url == null || url.length() == 0 || url.startsWith("about:") || url.startsWith("javascript:")
        || url.startsWith("data:");
  }

  /**
   * Reports the current page once: a finished page goes to the stats and then asks the page
   * whether its document is ready; a page left before it finished counts as ready without timing.
   */
  public void reportPage(WebView view, boolean finished, boolean detached) {
    reported = true;
    if (finished) {
      pageInfo.loaded = true;
      for (WebViewCallback stat : stats) {
        if (stat.shouldReport()) {
          stat.onPageFinished(pageInfo, view);
        }
      }
      if (view != null) {
        view.evaluateJavascript(DOM_READY_SCRIPT, new DomReadyCallback(this, view));
        return;
      }
    }
    notifyDomReady(view, false);
  }

  /** The page's document is ready (timingReady tells whether the page said so itself). */
  public void notifyDomReady(WebView view, boolean timingReady) {
    pageInfo.timingReady = timingReady;
    if (pageInfo.loaded && !pageInfo.loadFailed) {
      pageInfo.loadStatus = 1;
    }
    for (WebViewCallback stat : stats) {
      if (stat.shouldReport()) {
        stat.onPageReady(pageInfo, view);
      }
    }
  }

  /** Reports the error the page info holds; an error of the page's own request fails the load. */
  public void reportError(WebView view) {
    pageInfo.noError = false;
    pageInfo.resErrorTimes++;
    if (pageInfo.isMainFrame) {
      pageInfo.loadFailed = true;
      pageInfo.loadStatus = pageInfo.errorType;
    }
    for (WebViewCallback stat : stats) {
      if (stat.shouldReport()) {
        stat.onResourceError(pageInfo, view, pageInfo.errorUrl());
      }
    }
  }
}
