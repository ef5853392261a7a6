/*
 * Lets a WebView wrapper react when its renderer process dies. The outer plugin registers an inner
 * delegate on the wrapper's extendable WebViewClient, and the delegate hooks onRenderProcessGone
 * and consults the renderGoneHandler set by whoever created the plugin. A handler result of true
 * destroys the wrapper and reports the event as handled; null, false or no handler returns the
 * superclass result instead.
 */
package app.webx.container;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import app.core.webx.Events;
import app.core.webx.WebPlugin;
import app.core.webx.WebPlugin.PluginRegistry;
import app.lib.web.kit.webview.log.MonitorLog;
import app.core.webx.ext.webview.WebViewWrapper;
import app.web.chrome.ExtendableWebViewClient;
import f.b.l0.cache.HookDispatcher;

import kotlin.jvm.functions.Function2;

public final class RenderProcessGoneExtension extends WebPlugin<WebViewWrapper> implements Events.EventListener {
    /**
     * Set before registration, as installRenderGoneHandler does; returning true asks for the
     * wrapper to be destroyed, and null counts as false.
     */
    public Function2<? super WebView, ? super RenderProcessGoneDetail, Boolean> renderGoneHandler;
    public final RenderGoneDelegate delegate = new RenderGoneDelegate();

    public void registerExtensions(PluginRegistry plugins) {
        // With a null registry the delegate is never registered, so render-process loss does not
        // reach the handler.
        if (plugins != null) {
            plugins.register(getWrapper().getExtendableWebViewClient(), delegate);
        }
    }

    public final class RenderGoneDelegate extends WebPlugin<ExtendableWebViewClient> {
        public final ExtendableWebViewClient.ClientCallback client = new ExtendableWebViewClient.ClientCallback() {
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Boolean handlerResult = null;
                // The superclass result is computed first so it can be returned whenever the
                // handler does not claim the event.
                boolean superInvoke = super.onRenderProcessGone(view, detail);
                Function2 handler = RenderProcessGoneExtension.this.renderGoneHandler;
                if (handler != null) {
                    handlerResult = (Boolean) handler.invoke(view, detail);
                }
                if (handlerResult != null) {
                    boolean isWebViewGone = handlerResult.booleanValue();
                    if (isWebViewGone) {
                        MonitorLog.log("PreCreateExtension");
                        RenderProcessGoneExtension.this.getWrapper().destroy();
                        return true;
                    }
                }
                MonitorLog.log("PreCreateExtension");
                return superInvoke;
            }

            public WebPlugin<?> getPlugin() {
                return RenderGoneDelegate.this;
            }
        };

        public void registerExtensions(PluginRegistry plugins) {
            // Hooked at priority 5000; the interception hook uses 8000 and the container factory
            // hook 9000.
            HookDispatcher.hook(hookTarget, "onRenderProcessGone", client, 5000);
        }
    }
}
