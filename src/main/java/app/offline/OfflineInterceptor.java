/*
 * Decides whether a WebView resource request can be answered from offline content.
 * interceptRequest is the only entry point: it returns null when disabled, builds an OfflineHelper
 * from offlineConfig on a call that finds offlineHelper unset and offlineConfig set, then tries
 * each registered handler in list order and falls back to the helper's fallback interceptor. Any
 * exception during that lookup is logged and leaves the result null, so callers see "not
 * intercepted" rather than a failure. The fields are public and belong to the shared singleton, so
 * setting them affects every WebView routed through it.
 */
package app.offline;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.falconx.statistic.InterceptorModel;

import app.core.common.debug.output.console.DebugPrinter;
import app.core.common.log.LogUtils;
import app.core.common.log.WebLogger;
import app.core.offline.OfflineConfig;
import app.core.offline.OfflineHandler;
import app.core.offline.OfflineHelper;
import app.core.offline.OfflineRequestHandler;

import java.util.List;

public class OfflineInterceptor {
    /**
     * Holds the process-wide instance the intercept extension calls; the JVM creates it when this
     * holder class is first initialized.
     */
    public static class SingletonHolder {
        public static final OfflineInterceptor instance = new OfflineInterceptor(null);
    }

    public OfflineInterceptor(Builder builder) {
    }

    /** Settings for a new interceptor; the shared one is built without any. */
    public static class Builder {
    }

    /**
     * When true and a logger is set, each call prints the resolved MIME type and URL; the logger
     * is only checked for null here.
     */
    public boolean debugEnabled;
    /**
     * Master switch checked first; false makes every call return null without creating or touching
     * the helper.
     */
    public boolean enabled = true;
    public WebLogger logger;

    /**
     * Once set it is reused, so later changes to offlineConfig do not rebuild it.
     */
    public OfflineHelper offlineHelper;

    public OfflineConfig offlineConfig;

    public WebResourceResponse interceptRequest(WebView webView, String url) {
        if (!enabled) {
            return null;
        }
        if (offlineHelper == null && offlineConfig != null) {
            offlineHelper = new OfflineHelper(offlineConfig);
        }
        WebResourceResponse response = null;
        // A null or empty URL, or a helper whose own enabled flag is off, skips the lookup and
        // yields null.
        if (offlineHelper != null && !TextUtils.isEmpty(url) && offlineHelper.enabled) {
            try {
                // Registered handlers are asked first; the fallback interceptor answers when none of them does
                List<OfflineHandler> offlineHandlers = offlineHelper.config.handlers;
                if (offlineHandlers != null && !offlineHandlers.isEmpty()) {
                    // One timing model serves all handlers; its start time is reset before each
                    // attempt, so it reflects the handler that finally answered.
                    InterceptorModel model = new InterceptorModel();
                    for (OfflineHandler offlineHandler : offlineHandlers) {
                        model.startTime = SystemClock.uptimeMillis();
                        // A handler that is not an OfflineRequestHandler throws here; the catch
                        // below logs it and the call returns null without trying the fallback
                        // interceptor.
                        response = ((OfflineRequestHandler) offlineHandler).intercept(webView, url);
                        if (response != null) {
                            model.loadFinish(true);
                            model.url = url;
                            model.mimeType = response.getMimeType();
                            break;
                        }
                    }
                    if (response == null) {
                        response = offlineHelper.fallbackInterceptor.intercept(webView, url);
                    }
                } else {
                    response = offlineHelper.fallbackInterceptor.intercept(webView, url);
                }
            } catch (Throwable e) {
                LogUtils.error("WebOffline-falcon", "shouldInterceptRequest:", e);
            }
        }
        String mimeType = response == null ? null : response.getMimeType();
        if (debugEnabled && logger != null) {
            Object[] objectArr = new Object[1];
            objectArr[0] = "[mimeType: " + mimeType + "] [url: " + url + "]";
            DebugPrinter.print(objectArr);
        }
        return response;
    }
}
