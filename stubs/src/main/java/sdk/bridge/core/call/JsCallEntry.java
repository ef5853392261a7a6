/*
 * Part of the stand-in for the maker's JS-bridge SDK (no class of the app names it): the entry point the pages
 * of a bridge WebView call, under the name NativeBridge. A page calls
 * NativeBridge.call('{"func": "view.close", "params": {...}, "callbackId": "1"}'); the call runs on the main
 * thread in the method annotated with that name (app.sdk.bridge.core.annotation.BridgeMethod or f.b.f0.b.m.c),
 * or overriding a method so annotated, of a module registered for the WebView (f.b.f0.b.p.d.d,
 * sdk.bridge.core.registry.BridgeRegistry). Its
 * parameters marked @BridgeParam / f.b.f0.b.m.b take the call's context (f.b.f0.b.p.h.b), those marked
 * @BridgeArg / f.b.f0.b.m.f_2 the argument of that name ("__all_params__": all of them). A returned
 * BridgeResponse or f.b.f0.b.q.b goes back to the page at once (see JsBridgeDispatcher); a method returning
 * nothing answers later through its context. Privilege levels are not checked.
 */
package sdk.bridge.core.call;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import f.b.f0.b.p.h.b;

/** Receives the bridge calls of the pages of one WebView and runs them in the registered modules. */
public final class JsCallEntry {
    public static final String NAME = "NativeBridge";
    private static final String TAG = "JsCallEntry";

    private final WeakReference<WebView> webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsCallEntry(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    /** A page's call: a JSON object with func (the method name), params and callbackId. */
    @JavascriptInterface
    public void call(String message) {
        final JSONObject call;
        try {
            call = new JSONObject(message != null ? message : "");
        } catch (JSONException e) {
            Log.w(TAG, "not a bridge call: " + message);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(call);
            }
        });
    }

    private void dispatch(JSONObject call) {
        WebView view = webView.get();
        if (view == null) {
            return;
        }
        String func = call.optString("func");
        JSONObject params = call.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        b context = new b(view, call.optString("callbackId", null));
        for (Object module : f.b.f0.b.p.d.d.modulesOf(view)) {
            // A module implementing an abstract bridge API (f.b.f0.b.page.PageApi) has its names on the methods
            // it overrides.
            for (Class<?> type = module.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getMethods()) {
                    if (func.equals(nameOf(method))) {
                        invoke(module, method, params, context);
                        return;
                    }
                }
            }
        }
        Log.w(TAG, "no bridge method " + func);
        context.sendResult(BridgeResponse.Companion.error("no bridge method " + func, null));
    }

    private static String nameOf(Method method) {
        BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
        if (bridgeMethod != null) {
            return bridgeMethod.value();
        }
        f.b.f0.b.m.c shortMethod = method.getAnnotation(f.b.f0.b.m.c.class);
        return shortMethod != null ? shortMethod.value() : null;
    }

    private static void invoke(Object module, Method method, JSONObject params, b context) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof BridgeParam || annotation instanceof f.b.f0.b.m.b) {
                    args[i] = context;
                } else if (annotation instanceof BridgeArg) {
                    args[i] = argument(params, ((BridgeArg) annotation).value(), types[i]);
                } else if (annotation instanceof f.b.f0.b.m.f_2) {
                    args[i] = argument(params, ((f.b.f0.b.m.f_2) annotation).value(), types[i]);
                }
            }
        }
        Object result;
        try {
            result = method.invoke(module, args);
        } catch (InvocationTargetException e) {
            Log.w(TAG, "bridge method " + nameOf(method) + " failed", e.getCause());
            context.sendResult(BridgeResponse.Companion.error(String.valueOf(e.getCause()), null));
            return;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (result instanceof BridgeResponse) {
            context.sendResult((BridgeResponse) result);
        } else if (result instanceof f.b.f0.b.q.b) {
            context.a((f.b.f0.b.q.b) result);
        }
    }

    /** The argument name of params as type; a missing one is null, or 0 / false for a primitive type. */
    private static Object argument(JSONObject params, String name, Class<?> type) {
        if ("__all_params__".equals(name)) {
            return params;
        }
        boolean missing = params.isNull(name);
        if (type == int.class || type == Integer.class) {
            return missing && type == Integer.class ? null : params.optInt(name);
        } else if (type == long.class || type == Long.class) {
            return missing && type == Long.class ? null : params.optLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return missing && type == Boolean.class ? null : params.optBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return missing && type == Double.class ? null : params.optDouble(name, 0);
        } else if (type == float.class || type == Float.class) {
            return missing && type == Float.class ? null : (float) params.optDouble(name, 0);
        } else if (missing) {
            return null;
        } else if (type == String.class) {
            return params.opt(name).toString();
        } else if (type == JSONObject.class) {
            return params.optJSONObject(name);
        } else if (type == org.json.JSONArray.class) {
            return params.optJSONArray(name);
        }
        return params.opt(name);
    }
}
