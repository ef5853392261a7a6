/*
 * Base for handlers of one JavaScript call, which work out the call's context and can report the
 * call before handling it. The constructor picks SYNC dispatch only when the callback's mode is
 * "js_call_sync". reportCall skips empty responses. Otherwise it reports through the config when
 * the lazily read report flag is set, then passes the response to handleCall. createCallInfo casts
 * the handler to WebBridgeBase, so subclasses must be that type, and it finds the page activity,
 * view class and URL for each report.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import app.bridge.DispatchMode;
import app.bridge.jsbridge.JsBridgeHandler;
import app.bridge.jsbridge.JsCall;
import app.bridge.jsbridge.result.JsonResponse;
import app.jsbridge.BridgeSettings;
import app.jsbridge.interceptor.InterceptorChain;
import app.jsbridge.result.ResultCallback;
import f.b.f0.b.page.ComponentKey;
import app.sdk.bridge.core.page.ref.ActivityProvider;
import app.sdk.bridge.core.page.ref.ActivityRef;
import app.web.bridge.WebBridgeBase;
import app.web.context.WebCallback;
import app.web.context.WebJsCall;
import app.web.context.WebPageInfo;
import app.web.resolve.UrlResolver;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

/**
 * base class for all js bridge(call) handlers.
 */
public abstract class BaseJsCallHandler implements HandlerMarker {

  public final DispatchMode callMode;
  public final JsCall jsBridge;
  public final InterceptorChain interceptors;
  /**
   * Evaluated once per handler through ReportFlagProvider, so a later change to the config flag
   * does not affect this handler.
   */
  public final Lazy shouldReportLazy;

  public BaseJsCallHandler(JsCall jsBridge, InterceptorChain interceptors) {
    this.jsBridge = jsBridge;
    this.interceptors = interceptors;
    // The callback must be a WebCallback, or construction throws ClassCastException.
    callMode = Intrinsics.areEqual(((WebCallback) this.jsBridge.callback).mode, "js_call_sync")
        ? DispatchMode.SYNC : DispatchMode.ASYNC;
    shouldReportLazy = LazyKt.lazy(ReportFlagProvider.INSTANCE);
  }

  public abstract void handleCall(JsonResponse jsonResponse);

  public final JsBridgeHandler.Context createCallInfo() {
    WebBridgeBase bridge = (WebBridgeBase) this;
    // The host's activity provider is tried first; the web view's context and then its parent
    // views are the fallbacks.
    ActivityProvider provider = ((ComponentKey) bridge.host).key;
    Activity activity = provider != null ? ((ActivityRef) provider).getActivity() : null;
    if (activity == null) {
      // unwrap the web view's context down to an activity
      WebView webView = bridge.getWebView();
      Context context = webView != null ? webView.getContext() : null;
      // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
      // wrapper.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (context instanceof Activity) {
        activity = (Activity) context;
      } else {
        // walk up the view tree to a parent whose context is an activity
        WebView view = bridge.getWebView();
        ViewParent parent = view != null ? view.getParent() : null;
        // Stops at the first ancestor View whose own context is an Activity; with no such
        // ancestor, parent ends as null and activity stays null.
        while (parent != null) {
          View candidate = parent instanceof View ? (View) parent : null;
          if ((candidate != null ? candidate.getContext() : null) instanceof Activity) {
            break;
          }
          parent = parent.getParent();
        }
        View parentView = parent instanceof View ? (View) parent : null;
        context = parentView != null ? parentView.getContext() : null;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
          context = ((ContextWrapper) context).getBaseContext();
        }
        activity = context instanceof Activity ? (Activity) context : null;
      }
    }
    // Empty when no activity was found.
    String activityName = activity != null ? activity.getClass().getName() : "";

    WebView webView = bridge.getWebView();
    // Without a web view, the host's class name is reported instead.
    Class<?> viewClass = webView != null ? webView.getClass() : bridge.host.getClass();
    String viewClassName = viewClass.getName();

    // resolve and cache the page url once
    if (bridge.url == null || bridge.url.length() == 0) {
      // The resolver is tried first, then the page info of a WebJsCall; when both give nothing, ""
      // is stored and the next call resolves again.
      String url = UrlResolver.INSTANCE.resolveUrl(bridge.getWebView(), bridge.host);
      if (url == null || url.length() == 0) {
        JsCall call = bridge.getJsBridge();
        WebJsCall webCall = call instanceof WebJsCall ? (WebJsCall) call : null;
        WebPageInfo pageInfo = webCall != null ? webCall.pageInfo : null;
        url = pageInfo != null ? pageInfo.getUrl() : null;
        if (url == null || url.length() == 0) {
          url = "";
        }
      }
      bridge.url = url;
    }
    return new JsBridgeHandler.Context(activityName, viewClassName, bridge.url,
        System.currentTimeMillis());
  }

  /**
   * Only when reporting is on, builds a JsBridgeHandler from the call, the result and a fresh
   * context, then calls the config's report().
   */
  public final void reportResult(ResultCallback result) {
    if (!(Boolean) this.shouldReportLazy.getValue()) {
      return;
    }
    new JsBridgeHandler(this.jsBridge, result, this.createCallInfo(), null, this);

    BridgeSettings.instance.getConfig().report();

  }

  public final void reportCall(JsonResponse callback) {
    // An empty response is neither reported nor handled.
    if (Intrinsics.areEqual(callback, JsonResponse.factory.empty())) {
      return;
    }
    if ((Boolean) this.shouldReportLazy.getValue()) {
      new JsBridgeHandler(this.jsBridge, callback.config, this.createCallInfo(),
          callback, this);

      BridgeSettings.instance.getConfig().report();

    }
    // Runs whether or not reporting is enabled.
    this.handleCall(callback);
  }

  public final JsCall getJsBridge() {
    return jsBridge;
  }

  /**
   * Kotlin property reference for shouldReport, built once in the static block.
   */
  public static final KProperty[] propertyRefs;

  static {
    KProperty[] refs = new KProperty[1];
    PropertyReference1Impl ref =
        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseJsCallHandler.class),
            "shouldReport", "getShouldReport()Z");

    Reflection.property1(ref);
    refs[0] = ref;
    propertyRefs = refs;
  }
}
