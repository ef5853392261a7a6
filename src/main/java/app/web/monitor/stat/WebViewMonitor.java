package app.web.monitor.stat;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page monitor of one WebView: what is known of the page now loaded in it and the reporters
 * that report on it. The client wrapper records the page events here; the monitor tells its
 * reporters when the page finished loading or failed.
 */
public final class WebViewMonitor implements Host {
    /** Asks the page whether its document is ready; the answer goes to DomReadyCallback. */
    public static final String DOM_READY_SCRIPT = "(function(){var t = window.performance && window.performance.timing;"
            + "return {dom_ready: (t && t.domContentLoadedEventEnd > 0) ? t.domContentLoadedEventEnd : (document.readyState != 'loading' ? 1 : 0)};})()";

    public final WebView webView;
    public PageInfo pageInfo = new PageInfo();
    public final List<WebEventListener> reporters = new CopyOnWriteArrayList<>();
    public boolean enabled = true;
    /** Set once the current page was reported; a new load clears it. */
    public boolean paused;
    public EmptyStat config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs when the page has not finished 3 s after its load started: it is reported as it stands. */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (enabled && !paused && pageInfo.finishedTime == 0L) {
                reportPageInternal(webView, false, false);
            }
        }
    };

    public WebViewMonitor(WebView webView) {
        this.webView = webView;
    }

    public void setConfig(EmptyStat config) {
        this.config = config;
    }

    /** Pages with no network address of their own are not monitored. */
    public static boolean isSkippedUrl(String url) {
        return url == null || url.length() == 0 || url.startsWith("about:") || url.startsWith("javascript:")
                || url.startsWith("data:");
    }

    /**
     * Reports the page: a finished page first asks the page whether its document is ready; a page
     * that did not finish is reported at once without valid timing.
     */
    public void reportPageInternal(WebView view, boolean finished, boolean detached) {
        paused = true;
        if (finished && view != null) {
            view.evaluateJavascript(DOM_READY_SCRIPT, new DomReadyCallback(this, view));
        } else {
            onDomReady(view, false);
        }
    }

    /**
     * Reports the error the page info holds to the reporters; only an error of the page's own
     * document (mainFrameError) is a page error and fails the page.
     */
    public void reportPageInternal(WebView view) {
        pageInfo.hasError |= pageInfo.mainFrameError;
        pageInfo.resLoadErrorCount++;
        for (WebEventListener reporter : reporters) {
            if (reporter.isEnabled()) {
                if (pageInfo.mainFrameError) {
                    reporter.onPageError(pageInfo, view);
                }
                reporter.onResourceError(pageInfo, view, pageInfo.errorUrl);
            }
        }
    }

    /** The page's document is ready (timingValid: the page said so itself): its load result is reported. */
    public void onDomReady(WebView view, boolean timingValid) {
        pageInfo.isTimingValid = timingValid;
        for (WebEventListener reporter : reporters) {
            if (!reporter.isEnabled()) {
                continue;
            }
            if (pageInfo.hasError) {
                reporter.onPageLoadFailed(pageInfo, view);
            } else {
                reporter.onPageLoadSuccess(pageInfo, view);
            }
        }
    }
}
