/*
 * Main-thread runnable that hands the pool its queue, then retries warm-up.
 */
package app.webview.pool;

import android.os.Looper;

import app.webview.config.WebViewSupplierConfig;

public class PoolInitTask implements Runnable {

    public final WebViewPool owner;
    public final WebViewSupplierConfig config;

    public PoolInitTask(WebViewPool pool, WebViewSupplierConfig supplierConfig) {
        owner = pool;
        config = supplierConfig;
    }

    @Override
    public void run() {
        // Must come before warmUp, because while messageQueue is still null warmUp would post
        // another task instead of registering an idle handler.
        owner.messageQueue = Looper.myQueue();
        owner.warmUp(config);
    }
} // end of class PoolInitTask
