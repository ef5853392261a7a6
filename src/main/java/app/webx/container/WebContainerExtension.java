/*
 * Routes WebView container creation through a shared ContainerProvider so wrappers can be prepared
 * ahead of use. openContainer queues a ContainerRequest whose creator builds a wrapper through the
 * ContainerFactory service and attaches a render-gone handler. The hooked newContainer callback
 * later asks the provider for a container under the same name and returns it when it is a
 * WebViewWrapper, otherwise falling back to normal creation. buildContainerName produces the
 * shared key, so the factory hook, openContainer and the render-gone handler must derive it from
 * the same name and class. ContainerConfig.enabled gates the hook and is switched off while the
 * creator runs.
 */
package app.webx.container;

import android.content.Context;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import app.core.webx.Component;
import app.core.webx.ConfigBase;
import app.core.webx.DebugConfig;
import app.core.webx.ServiceLocator;
import app.core.webx.WebPlugin;
import app.core.webx.WebPlugin.PluginRegistry;
import app.lib.web.kit.webview.log.MonitorLog;
import app.core.webx.ext.webview.ContainerFactory;
import app.core.webx.ext.webview.WebViewWrapper;
import f.b.l0.cache.HookDispatcher;
import app.core.webx.precreate.WebViewRegistry;
import app.core.webx.precreate.api.ContainerCreator;
import app.core.webx.precreate.api.ContainerProvider;
import app.core.webx.precreate.impl.DefaultContainerProvider;
import app.core.webx.precreate.request.ContainerRequest;
import app.core.webx.service.ServiceRegistry;

import kotlin.jvm.functions.Function2;

public class WebContainerExtension extends WebPlugin<ContainerFactory> implements ContainerExtension {
    /**
     * Prefers a prepared container; it falls through to the default factory when the config is
     * missing or disabled, no provider exists, or the provider returns something that is not a
     * WebViewWrapper.
     */
    public ContainerFactory.Callback containerFactory = new ContainerFactory.Callback() {
        public <T extends Component> T createContainer(Context ctx, Class<T> hostClass) {
            ContainerConfig containerConfig = ConfigBase.lookup(ContainerConfig.class);
            if (containerConfig == null) {
                return super.createContainer(ctx, hostClass);
            }
            if (!containerConfig.enabled) {
                return super.createContainer(ctx, hostClass);
            }
            // Key comes from the plugin's debug config name and the requested host class, matching
            // the key openContainer builds for the same class.
            String containerName = buildContainerName(WebContainerExtension.this.debugConfig.name, (Class) hostClass);
            ContainerProvider provider = WebViewRegistry.containerProvider;
            WebView view;
            if (provider != null) {
                view = provider.createContainer(ctx, containerName);
            } else {
                view = null;
            }
            if (view instanceof WebViewWrapper) {
                return (T) view;
            }
            // A non-wrapper result, including null, is recorded with the application context
            // before falling back.
            MonitorLog.record(view, ctx.getApplicationContext());
            return super.createContainer(ctx, hostClass);
        }

        public WebPlugin getPlugin() {
            return WebContainerExtension.this;
        }
    };

    @Override
    public void registerExtensions(PluginRegistry plugins) {
        HookDispatcher.hook(hookTarget, "newContainer", containerFactory, 9000);
    }

    /**
     * Example: name "main" with a class whose canonical name is "a.b.MyWrapper" gives
     * "webx_container:main:a.b.MyWrapper"; a null class gives "webx_container:main". A class with
     * no canonical name adds ":null".
     */
    public static String buildContainerName(String name, Class<? extends WebViewWrapper> wrapperClass) {
        StringBuilder stringBuilder = new StringBuilder("webx_container" + ":" + name);
        stringBuilder.append(wrapperClass == null ? "" : ":" + wrapperClass.getCanonicalName());
        return stringBuilder.toString();
    }

    /**
     * Installs a DefaultContainerProvider on first use so the request below always has a provider;
     * priority and preload are passed unchanged in the request.
     */
    public void openContainer(int priority, boolean preload, final Class<? extends WebViewWrapper> wrapperClass) {
        Context context = DebugConfig.appContext;
        if (WebViewRegistry.containerProvider == null) {
            WebViewRegistry.containerProvider = new DefaultContainerProvider(context);
        }
        final String containerName = buildContainerName(this.debugConfig.name, wrapperClass);
        ContainerRequest.Builder builder = new ContainerRequest.Builder();
        builder.creator = new ContainerCreator() {
            public WebView create(Context ctx, boolean prc) {
                ContainerConfig containerConfig = ConfigBase.lookup(ContainerConfig.class);
                boolean disableContainer = false;
                // Switch the config off while creating so the factory builds a new WebView instead of reusing one
                if (containerConfig != null && containerConfig.enabled) {
                    containerConfig.enabled = false;
                    disableContainer = true;
                }
                // Resolves the ServiceRegistry registered under this plugin's debug config name
                // and creates the wrapper through its ContainerFactory; if that reaches the
                // createContainer callback above, the disabled flag sends it to the default path
                // instead of back into the provider.
                WebViewWrapper instance = ((ServiceRegistry) ServiceLocator.resolve(WebContainerExtension.this.debugConfig.name)).get(ContainerFactory.class).create(ctx, wrapperClass);
                // Every wrapper built here gets a render-gone handler keyed by the same container
                // name.
                installRenderGoneHandler(instance, WebContainerExtension.this.debugConfig, wrapperClass);
                // Restored only when this call turned it off, so a config that was already
                // disabled stays disabled.
                if (disableContainer) {
                    containerConfig.enabled = true;
                }
                return instance;
            }
        };
        builder.priority = priority;
        builder.preload = preload;
        ContainerRequest containerRequest = new ContainerRequest(builder, null);
        ContainerProvider containerProvider = WebViewRegistry.containerProvider;
        if (containerProvider != null) {
            containerProvider.open(containerName, containerRequest);
        }
    }

    /**
     * Adds a new RenderProcessGoneExtension whose handler asks the provider to handle the loss
     * under this container's name; with no provider it answers false, so the client's default
     * result is returned and the wrapper is not destroyed.
     */
    public static void installRenderGoneHandler(WebViewWrapper wrapper, final DebugConfig debugConfig, final Class<? extends WebViewWrapper> wrapperClass) {
        RenderProcessGoneExtension handler = new RenderProcessGoneExtension();
        handler.renderGoneHandler = new Function2<WebView, RenderProcessGoneDetail, Boolean>() {
            @Override
            public Boolean invoke(WebView view, RenderProcessGoneDetail rpg) {
                String containerName = buildContainerName(debugConfig.name, wrapperClass);
                ContainerProvider provider = WebViewRegistry.containerProvider;

                Boolean invoke;
                if (provider != null) {
                    invoke = Boolean.valueOf(provider.handleRenderGone(containerName, view, false));
                } else {
                    invoke = Boolean.valueOf(false);
                }
                return invoke;
            }
        };
        wrapper.getExtendableContext().addPlugins(new WebPlugin[]{handler});
    }

    /**
     * Found through ConfigBase.lookup; a missing or disabled config makes the factory hook defer
     * to default creation.
     */
    public static class ContainerConfig extends ConfigBase {
        public boolean enabled;

        public static ContainerConfig create(boolean enabled) {
            ContainerConfig config = new ContainerConfig();
            config.enabled = enabled;
            return config;
        }
    }
}
