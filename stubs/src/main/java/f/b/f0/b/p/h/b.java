/*
 * Stand-in for the maker's JS-bridge SDK web bridge context, under the short name the code uses (f.b.f0.b.p.h.b).
 * The same object is the page host (app.sdk.bridge.core.page.host.PageHost) that the modules written with the
 * readable annotations take: one context per call, answering the call's callback on the page.
 */
package f.b.f0.b.p.h;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.page.host.PageHost;
import app.sdk.bridge.core.page.ref.ActivityRef;
import sdk.bridge.core.event.JsBridgeDispatcher;

/** Bridge context of a WebView call: a() is the activity hosting the page. */
public class b implements f.b.f0.b.q.d, PageHost {
    private final WeakReference<WebView> webView;
    private final String callbackId;

    public b(WebView webView, String callbackId) {
        this.webView = new WeakReference<>(webView);
        this.callbackId = callbackId;
    }

    /** The activity whose window shows the page, or null. */
    public Activity a() {
        WebView view = webView.get();
        Context context = view != null ? view.getContext() : null;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Hands the result of a call back to the page: success with its data, failure with its message. */
    public void a(f.b.f0.b.q.b result) {
        sendResult(result.a ? BridgeResponse.Companion.success(result.b, null)
                : BridgeResponse.Companion.error(result.c, result.b));
    }

    @Override
    public Activity getActivity() {
        return a();
    }

    @Override
    public ActivityRef getActivityRef() {
        return new ActivityRef(a());
    }

    @Override
    public WebView getWebView() {
        return webView.get();
    }

    @Override
    public void sendResult(BridgeResponse response) {
        JsBridgeDispatcher.instance.sendResult(callbackId, response, webView.get());
    }
}
