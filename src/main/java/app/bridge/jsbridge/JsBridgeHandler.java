/*
 * Wraps one JsCall and, in its constructor, builds a lazy check of whether the call's callback is
 * dispatched synchronously. The check casts the callback, which is typed as the Listener
 * interface, to SessionData and compares its dispatch mode with DispatchMode.SYNC. The callback
 * must therefore be a SessionData, or the check throws ClassCastException when it is evaluated.
 * The nested Context is a value type that records where a call came from: the activity, the
 * WebView, the URL and an end time.
 */
package app.bridge.jsbridge;

import app.bridge.DispatchMode;
import app.bridge.jsbridge.result.JsonResponse;
import app.jsbridge.handler.BaseJsCallHandler;
import app.jsbridge.result.ResultCallback;
import app.web.context.SessionData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class JsBridgeHandler {
    static {
        // Builds a Kotlin property reference for isSync and registers it through
        // Reflection.property1. In the JVM descriptor "isSync()Z", ()Z means a method that takes
        // no arguments and returns boolean.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl isSyncProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JsBridgeHandler.class), "isSync", "isSync()Z");
        Reflection.property1(isSyncProperty);
        properties[0] = isSyncProperty;
    }

    /**
     * The call being handled; the lazy check reads its callback through getCallback.
     */
    public final JsCall bridge;

    public JsBridgeHandler(JsCall bridge, ResultCallback status, Context context, JsonResponse response, BaseJsCallHandler handler) {
        this.bridge = bridge;
        // Lazily checks whether the call's callback is dispatched synchronously
        final class IsSyncLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ((SessionData) JsBridgeHandler.this.bridge.getCallback()).getDispatchMode() == DispatchMode.SYNC;
            }

            public IsSyncLambda() {
                // super(0) gives the Kotlin lambda an arity of zero, which matches Function0.
                super(0);
            }
        }
        // LazyKt.lazy without a mode uses synchronized initialization, so the lambda runs at most
        // once, on the first read of the value, and its outcome is cached.
        LazyKt.lazy(new IsSyncLambda());
    }

    public static final class Context {
        public final String activity;
        public final long endTime;
        public final String url;
        public final String webView;

        public Context(String activity, String webView, String url, long endTime) {
            this.activity = activity;
            this.webView = webView;
            this.url = url;
            this.endTime = endTime;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // All four fields must match; the strings are compared null-safely and endTime is
                // compared by value.
                if (!(obj instanceof Context) || !Intrinsics.areEqual(this.activity, ((Context) obj).activity) || !Intrinsics.areEqual(this.webView, ((Context) obj).webView) || !Intrinsics.areEqual(this.url, ((Context) obj).url) || this.endTime != ((Context) obj).endTime) {
                    return false;
                }
                return true;
            }
            return true;
        }

        /**
         * Computes ((h(activity) * 31 + h(webView)) * 31 + h(url)) * 31 + h(endTime), with null
         * strings counting as 0. The long endTime hashes to its high 32 bits XOR its low 32 bits,
         * as Long.hashCode does. For example, all strings null and endTime 5 give 5.
         */
        public int hashCode() {
            String activity = this.activity;
            int urlHash = 0;
            int hashCode = (activity != null ? activity.hashCode() : 0) * 31;
            String webView = this.webView;
            int partial = (hashCode + (webView != null ? webView.hashCode() : 0)) * 31;
            String url = this.url;
            if (url != null) {
                urlHash = url.hashCode();
            }
            long endTime = this.endTime;
            return ((partial + urlHash) * 31) + ((int) (endTime ^ (endTime >>> 32)));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Context(activity=");
            sb.append(this.activity);
            sb.append(", webView=");
            sb.append(this.webView);
            sb.append(", url=");
            sb.append(this.url);
            sb.append(", endTime=");
            sb.append(this.endTime);
            sb.append(")");
            return sb.toString();
        }

    }

    /**
     * Declares no methods; JsBridgeHandler expects the callback instance to be a SessionData.
     */
    public interface Listener {
    }
}
