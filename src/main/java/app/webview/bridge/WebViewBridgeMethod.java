/*
 * Receives JavaScript bridge calls for one BridgeWebView and forwards them as LiveData values.
 * attach sets the target view, and on the first attach in the process it passes six method names
 * on once, guarded by a static flag. detach drops the view and any subscription. Render timing
 * becomes PagePerformance on the view, rendered results become a render LoadStatus, and callNative
 * calls become NativeCallEvent values. Calls that arrive after detach find no view and change only
 * nativeCallEvents.
 */
package app.webview.bridge;

import com.bytedance.common.utility.Logger;

import app.common.result.JsonUtils;
import f.b.f0.b.q.d;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class WebViewBridgeMethod {

    public BridgeWebView webView;
    public final MutableLiveData<NativeCallEvent> nativeCallEvents = new MutableLiveData<>();
    /**
     * Static, so the name registration in attach runs once per process however many views exist.
     */
    public static boolean registered = false;

    public Disposable subscription;

    @f.b.f0.b.m.c(privilege = "public", sync = "ASYNC", value = "view.performanceLog")
    public void onPageRenderStage(@f.b.f0.b.m.b d callback, @f.b.f0.b.m.f_2("timing") JSONObject timing, @f.b.f0.b.m.f_2("extraMap") JSONObject extraMap) {
        Logger.i("SSBridgeMethod", "BridgeMethod page render stage:" + timing);
        if (timing != null) {
            // The timing object is mapped into PagePerformance, and the full original JSON is kept
            // in extraJson.
            PagePerformance pageStage = JsonUtils.fromJson(timing.toString(), PagePerformance.class);
            if (pageStage != null) {
                pageStage.extraJson = timing;
                BridgeWebView webView = this.webView;
                if (webView != null) {
                    MutableLiveData<PagePerformance> load = webView.getWebViewLoadPerformanceData();
                    if (load != null) {
                        load.setValue(pageStage);
                    }
                }
            }
        }
    }

    /**
     * Disposes a live subscription and nulls the field; calling it again does nothing.
     */
    public final void disposeSubscription() {
        if (this.subscription != null) {
            Disposable disposable = this.subscription;
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        this.subscription = null;
    }

    public final void attach(BridgeWebView webView) {
        this.webView = webView;

        if (!registered) {
            registered = true;
            f.b.f0.b.e.c_3.a("loaded", "public");
            f.b.f0.b.e.c_3.a("rendered", "public");
            f.b.f0.b.e.c_3.a("view.performanceLog", "public");
            f.b.f0.b.e.c_3.a("callNative", "public");
            f.b.f0.b.e.c_3.a("render", "public");
            f.b.f0.b.e.c_3.a("show", "public");
        }
    }

    public final void detach() {
        disposeSubscription();
        webView = null;
    }

    @f.b.f0.b.m.c(privilege = "public", sync = "ASYNC", value = "callNative")
    public void callNativeMethod(@f.b.f0.b.m.b d callback, @f.b.f0.b.m.f_2("type") String type, @f.b.f0.b.m.f_2("data") JSONObject data) {
        Logger.i("SSBridgeMethod", "BridgeMethod callNative type:" + type +", data:" + data);
        // LiveData keeps only the latest value, so observers that are inactive while several calls
        // arrive see just the last event.
        nativeCallEvents.setValue(new NativeCallEvent(callback, type, data));
    }

    @f.b.f0.b.m.c(privilege = "public", sync = "ASYNC", value = "rendered")
    public void onPageRendered(@f.b.f0.b.m.b d callback, @f.b.f0.b.m.f_2("status") int statusCode, @f.b.f0.b.m.f_2("data") JSONObject data) {
        disposeSubscription();
        Logger.i("SSBridgeMethod", "BridgeMethod rendered status:" + statusCode + ", data:" + data);
        BridgeWebView webView = this.webView;
        if (webView != null) {
            MutableLiveData<LoadStatus> loadStatusLiveData = webView.getWebViewLoadStatusLiveData();
            if (loadStatusLiveData != null) {
                // Any nonzero status counts as rendered: 1 gives SUCCESS_RENDER_SUCCESS, and 0
                // gives SUCCESS_RENDER_FAIL.
                loadStatusLiveData.setValue(statusCode != 0 ? LoadStatus.SUCCESS_RENDER_SUCCESS : LoadStatus.SUCCESS_RENDER_FAIL);
            }
        }
    }

    @f.b.f0.b.m.c(privilege = "public", sync = "ASYNC", value = "loaded")
    public void onTemplateLoaded(@f.b.f0.b.m.b d callback) {
        Logger.i("SSBridgeMethod", "BridgeMethod loaded");
    }
}
