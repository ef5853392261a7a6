/*
 * Pre-creates WebViews while a message queue is idle. warmUp registers an idle handler on
 * messageQueue. If no queue is set, it takes the main looper's queue on API 23+ and recurses, or
 * on older versions posts a PoolInitTask that sets the queue from the main thread and calls warmUp
 * again.
 */
package app.webview.pool;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import npth.util.NpthUtils;
import app.webview.config.WebViewSupplierConfig;
import app.web.monitor.WebMonitor;

import java.util.HashMap;
import java.util.Map;

public class WebViewPool implements WebViewPoolHost {
    public final Context context;

    public Map<String, WebViewSupplierConfig> configs;
    public MessageQueue messageQueue;
    public final Object lock;

    public WebViewPool(Context appContext) {
        context = appContext;
        lock = new Object();
        configs = new HashMap<>();
    }

    public void warmUp(final WebViewSupplierConfig config) {
        if (messageQueue != null) {
            messageQueue.addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    synchronized (lock) {
                        if (config.idleViews.size() < config.maxSize) {
                            // The supplier must be a WebViewCreator or the cast throws; the
                            // MutableContextWrapper lets the view's base context be swapped later.
                            WebView webView = ((WebViewCreator) config.supplier).createWebView(new MutableContextWrapper(context), true);
                            if (WebMonitor.Holder.instance.debugEnabled) {
                                NpthUtils.toBwTag("DefaultWebViewSupplier");
                            }
                            config.idleViews.add(webView);
                        }
                    }
                    // Returning false removes the handler after one run, so each warmUp call adds
                    // at most one view; filling an empty list with maxSize 3 takes three calls.
                    return false;
                }
            });
        } else if (Build.VERSION.SDK_INT >= 23) {
            messageQueue = Looper.getMainLooper().getQueue();
            warmUp(config);
        } else {
            // 低版本用主线程handler进行异步来完成
            new Handler(Looper.getMainLooper()).post(new PoolInitTask(this, config));
        }
    }

}
