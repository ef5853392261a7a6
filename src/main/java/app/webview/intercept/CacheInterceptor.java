/*
 * Serves WebView resource requests from local caches before the network: the in-memory cache is
 * tried first, then the preload resource store, and null lets the WebView load the resource
 * itself. The inner ResourceClientPlugin hooks shouldInterceptRequest on the
 * ExtendableWebViewClient. It calls loadCachedResponse only when the earlier dispatch produced no
 * response. An optional listener can veto interception per URL, and each cache hit bumps a
 * per-page counter when a WebViewMonitor container with an enabled session is present.
 */
package app.webview.intercept;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.core.webx.Events;
import app.core.webx.WebPlugin;
import app.core.webx.ext.webview.WebViewWrapper;
import app.web.chrome.ExtendableWebViewClient;
import f.b.l0.cache.HookDispatcher;
import f.b.l0.webview.monitor.WebViewMonitor;
import app.webview.cache.MemoryCacheManager;
import app.core.webx.DebugConfig;
import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.MonitorSession;
import webview.resource.WebResourceProvider;
import preload.cache.PreloadConfig;
import preload.cache.PreloadRegistry;
import com.sdk.kit.preload.cache.model.OfflineResource;
import resource.cache.ResourceCache;

/** Desc: 资源拦截插件，根据 url 拦截 @{loadCachedResponse} 资源加载流程 */
public class CacheInterceptor extends WebPlugin<WebViewWrapper> implements Events.EventListener {
    /**
     * Per-URL veto consulted first in loadCachedResponse; a false answer returns null before any
     * cache is touched.
     */
    public static interface InterceptListener {

        /**
         * 判断当前 url 是否需要拦截，返回 true 则继续执行拦截 如果返回 false ,则允许 WebView 正常加载
         */
        boolean canLoadCache(String url);
    }

    public InterceptListener listener = null;

    /**
     * Read by ResourceClientPlugin.enabled(), so clearing it stops interception while the plugin
     * stays attached.
     */
    public boolean interceptEnabled = true;

    public ResourceClientPlugin clientPlugin = new ResourceClientPlugin();

    /**
     * Returns the memory-cache hit if any, otherwise a response built from the preload store,
     * otherwise null. url may be null when the request carried no URL; TextUtils.isEmpty treats
     * null and empty alike, so the memory cache counts both as a miss.
     */
    public WebResourceResponse loadCachedResponse(final String url) {
        if (listener != null && !listener.canLoadCache(url)) {
            return null;
        }

        /**
         * 离线内存缓存加载
         */
        MemoryCacheManager cacheManager = MemoryCacheManager.Holder.INSTANCE;
        WebResourceResponse memoryCache;
        // With the manager disabled the memory cache is bypassed and the lookup falls through to
        // the preload store.
        if (!cacheManager.enabled) {
            if (DebugConfig.enabled) {
                MonitorLog.log("shouldInterceptRequest");
            }
            memoryCache = null;
        } else {
            ResourceCache resourceCache = cacheManager.resourceCache;
            // A configured ResourceCache and a non-empty url are both required; if either is
            // missing the memory lookup is a miss.
            if (resourceCache != null && !TextUtils.isEmpty(url)) {
                memoryCache = resourceCache.loadResponse(url);
            } else {
                memoryCache = null;
            }
            String mimeType = memoryCache != null ? memoryCache.getMimeType() : null;
            if (DebugConfig.enabled) {
                String message = "[mimeType: " + mimeType + "] [url: " + url + "]";
                MonitorLog.log("shouldInterceptRequest");
            }
        }
        // A memory hit returns at once, so the preload store is never queried for that URL and
        // only offlineResCount is incremented.
        if (memoryCache != null) {
            /**
             * 资源加载监控
             */
            WebViewMonitor monitor = getView().castContainer(WebViewMonitor.class);
            // castContainer may yield null when the view has no WebViewMonitor; the counter is
            // only bumped when the page session exists and is enabled.
            if (monitor != null) {
                MonitorSession pageSession = monitor.pageMonitor;
                if (pageSession != null && pageSession.enabled) {
                    pageSession.pageInfo.offlineResCount++;
                }
            }
            return memoryCache;
        }

        /**
         * 预加载资源库中加载
         */
        if (PreloadConfig.getInstance() != null) {
            // Reached only when PreloadConfig.getInstance() is non-null; a found resource is
            // counted in preloadResCount and its URL is recorded in PreloadRegistry before the
            // response is built.
            OfflineResource resource = WebResourceProvider.InstanceHolder.instance.loadResource(url);
            if (resource != null) {
                WebViewMonitor monitor = getView().castContainer(WebViewMonitor.class);
                if (monitor != null) {
                    MonitorSession pageSession = monitor.pageMonitor;
                    if (pageSession != null && pageSession.enabled) {
                        pageSession.pageInfo.preloadResCount++;
                    }
                }
                PreloadRegistry.addKey(url);
                return WebResourceProvider.InstanceHolder.instance.createResponse(resource);
            }
        }

        return null;
    }

    @Override
    public void onWebViewCreated(PluginRegistry registry) {
        // Hands clientPlugin to the registry together with the view's ExtendableWebViewClient; the
        // intercept hook itself is installed in ResourceClientPlugin.onWebViewCreated.
        registry.deps(getView().getExtendableWebViewClient(), clientPlugin);
    }

    @Deprecated
    public void setInterceptEnabled(boolean enabled) {
    }

    public class ResourceClientPlugin extends WebPlugin<ExtendableWebViewClient> {
        public ExtendableWebViewClient.ClientCallback clientCallback = new ExtendableWebViewClient.ClientCallback() {

            @Override
            public WebPlugin getPlugin() {
                return ResourceClientPlugin.this;
            }

            @Override
            public WebResourceResponse dispatchShouldInterceptUrl(WebView view, String url) {
                // The cache is a fallback: a non-null response from super is returned unchanged
                // and loadCachedResponse is skipped.
                WebResourceResponse response = super.dispatchShouldInterceptUrl(view, url);
                if (response == null) {
                    response = loadCachedResponse(url);
                }
                return response;
            }

            @Override
            public WebResourceResponse dispatchShouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.dispatchShouldInterceptRequest(view, request);
                if (response == null) {
                    // A null request, or one whose getUrl() is null, is passed on as a null url.
                    response = loadCachedResponse(request == null || request.getUrl() == null ? null : request.getUrl().toString());
                }
                return response;
            }
        };

        @Override
        public boolean enabled() {
            // Interception runs only while the outer flag is set and the outer plugin is attached.
            return interceptEnabled && CacheInterceptor.this.attached;
        }

        @Override
        public void onWebViewCreated(PluginRegistry registry) {
            // The callback overrides both intercept overloads, and both are registered under the
            // one name shouldInterceptRequest with value 5000, where WebEventForwarder uses 7000
            // for the same name.
            HookDispatcher.hook(host, "shouldInterceptRequest", clientCallback, 5000);
        }

    }
}
