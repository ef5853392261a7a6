/*
 * Runs on the main thread on behalf of UrlResolver. It reads the page URL, stores it in a shared
 * ObjectRef and wakes the thread that waits on the shared lock.
 */
package app.web.resolve;

import android.webkit.WebView;

import f.b.f0.b.page.ComponentKey;
import app.sdk.bridge.core.page.ref.ActivityProvider;
import app.sdk.bridge.core.page.ref.ActivityRef;
import app.web.bridge.WebCallContext;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ResolveTask implements Runnable {
    public final Object lock;
    public final WebCallContext callContext;
    public final ObjectRef<String> result;
    public final WebView view;

    @Override
    public final void run() {
        String url = null;
        String viewUrl;
        // The WebView's own URL wins. Only when there is no view, or the view has no URL, does it
        // fall back to the context's ActivityRef. If the context or its provider is null, the
        // result stays null.
        if (this.view == null || (viewUrl = this.view.getUrl()) == null) {
            if (this.callContext != null) {
                ActivityProvider provider = ((ComponentKey) this.callContext).key;
                if (provider != null) {
                    url = ((ActivityRef) provider).getUrl();
                }
            }
        } else {
            url = viewUrl;
        }
        // The result is written before the lock is taken and released, so the waiter sees it once
        // it holds the lock again. notify is only legal while the lock is held.
        this.result.element = url;
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    public ResolveTask(ObjectRef<String> ref, WebView webView, WebCallContext webCallContext, Object lock) {
        this.result = ref;
        this.view = webView;
        this.callContext = webCallContext;
        this.lock = lock;
    }
}
