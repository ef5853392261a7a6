/*
 * Routes WebView resource requests through the shared OfflineInterceptor before normal loading.
 * The outer plugin registers an inner delegate on the wrapper's extendable WebViewClient, and the
 * delegate hooks shouldInterceptRequest at priority 8000. Both the URL-string and the
 * WebResourceRequest variants return the offline response when there is one and otherwise defer to
 * the superclass.
 */
package app.webx.intercept;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.core.webx.WebPlugin;
import app.core.webx.WebPlugin.PluginRegistry;
import app.core.webx.ext.webview.WebViewWrapper;
import app.web.chrome.ExtendableWebViewClient;
import f.b.l0.cache.HookDispatcher;
import app.offline.OfflineInterceptor;

public final class WebViewInterceptExtension extends WebPlugin<WebViewWrapper> implements ShouldInterceptExtension {

    public final InterceptDelegate delegate = new InterceptDelegate();

    @Override
    public void registerExtensions(PluginRegistry plugins) {
        // Expects a non-null registry and a wrapper with an extendable client.
        plugins.register(getWrapper().getExtendableWebViewClient(), delegate);
    }

    /**
     * Static, so it keeps no reference to the outer plugin; the callback reaches the interceptor
     * through its singleton.
     */
    public static final class InterceptDelegate extends WebPlugin<ExtendableWebViewClient> implements ShouldInterceptExtension {

        public final ExtendableWebViewClient.ClientCallback client = new ExtendableWebViewClient.ClientCallback() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse resourceResponse = OfflineInterceptor.SingletonHolder.instance
                        .interceptRequest(view, url);
                return resourceResponse != null ? resourceResponse : super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null request or URI becomes a null URL, which the interceptor answers with
                // null, so the request falls through to the superclass.
                String url = null;
                if (request != null) {
                    Uri uri = request.getUrl();
                    url = uri != null ? uri.toString() : null;
                }

                WebResourceResponse resourceResponse = OfflineInterceptor.SingletonHolder.instance
                        .interceptRequest(view, url);
                // The original request is passed on rather than the extracted URL, so the
                // superclass still receives its method and headers.
                return resourceResponse != null ? resourceResponse : super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebPlugin<?> getPlugin() {
                return WebViewInterceptExtension.InterceptDelegate.this;
            }
        };

        @Override
        public void registerExtensions(PluginRegistry plugins) {
            HookDispatcher.hook(hookTarget, "shouldInterceptRequest", client, 8000);
        }
    }
}
