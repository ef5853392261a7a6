/*
 * Finds the URL of a web page from any thread. On the main thread it reads the URL at once,
 * preferring the WebView's URL over the context's ActivityRef. On any other thread it posts a
 * ResolveTask to the front of the main queue and blocks until the task answers, returning null if
 * nothing arrives within 3 seconds.
 */
package app.web.resolve;

import android.webkit.WebView;

import app.bridge.util.AppUtils;
import f.b.f0.b.page.ComponentKey;
import app.sdk.bridge.core.page.ref.ActivityProvider;
import app.sdk.bridge.core.page.ref.ActivityRef;
import app.web.bridge.WebCallContext;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class UrlResolver {
    public static final UrlResolver INSTANCE = new UrlResolver();

    public final String resolveUrl(WebView webView, WebCallContext callContext) {
        try {
            boolean mainThread = AppUtils.INSTANCE.isMainThread();
            String result = null;
            if (mainThread) {
                String url;
                if (webView == null || (url = webView.getUrl()) == null) {
                    if (callContext == null) {
                        return result;
                    }
                    ActivityProvider provider = ((ComponentKey) callContext).key;
                    if (provider == null) {
                        return result;
                    }
                    url = ((ActivityRef) provider).getUrl();
                }
                result = url;
                return result;
            }
            // Off the main thread: read the URL on it and wait up to 3 seconds
            Object lock = new Object();
            ObjectRef<String> ref = new ObjectRef<>();
            ref.element = null;
            // The lock is held before posting, so the task cannot notify before wait starts. wait
            // then releases the lock, which lets the task's synchronized block run.
            synchronized (lock) {
                AppUtils.INSTANCE.mainHandler().postAtFrontOfQueue(new ResolveTask(ref, webView, callContext, lock));
                // Returns on notify or after 3000 ms, whichever comes first; on a timeout
                // ref.element is still null.
                lock.wait(3000L);
            }
            return ref.element;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including the checked InterruptedException from
            // wait.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable leaves without a wrapper and
     * without a throws clause on resolveUrl.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
