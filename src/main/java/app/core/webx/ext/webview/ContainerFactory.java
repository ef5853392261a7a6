package app.core.webx.ext.webview;

import android.content.Context;

import app.core.webx.Component;
import app.core.webx.DebugConfig;
import app.core.webx.WebPlugin;
import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;
import f.b.l0.cache.HookDispatcher;
import f.b.l0.cache.LazyProviderHolder;

import java.lang.reflect.Constructor;

/**
 * Creates the web view wrappers of one WebX container by class. Container plugins hook the
 * creation through a {@link Callback} (e.g. to hand out a pre-created view instead); every
 * wrapper then gets the view plugins registered for the container.
 */
public class ContainerFactory implements WebHost {
    /** The name of the container this factory belongs to. */
    public final String name;
    public final HostConfig extendableContext = new HostConfig(this);

    public ContainerFactory(String name) {
        this.name = name;
    }

    @Override
    public HostConfig getExtendableContext() {
        return extendableContext;
    }

    /** Creates a wrapper of that class through the newContainer hooks and attaches the view plugins. */
    public WebViewWrapper create(Context context, Class<? extends WebViewWrapper> wrapperClass) {
        LazyProviderHolder hook = HookDispatcher.find(extendableContext, "newContainer");
        WebViewWrapper wrapper = hook instanceof Callback
                ? ((Callback) hook).createContainer(context, wrapperClass)
                : newInstance(context, wrapperClass);
        DebugConfig container = DebugConfig.get(name);
        for (Class<? extends WebPlugin> pluginClass : container.viewPlugins) {
            // A pre-created view handed out again already has its plugins.
            if (wrapper.castContainer(pluginClass) == null) {
                WebPlugin<?> plugin = newInstance(pluginClass);
                plugin.debugConfig = container;
                wrapper.getExtendableContext().addPlugins(plugin);
            }
        }
        return wrapper;
    }

    static <T> T newInstance(Context context, Class<T> type) {
        try {
            Constructor<T> constructor = type.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("can not create " + type, e);
        }
    }

    static <T> T newInstance(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can not create " + type, e);
        }
    }

    /**
     * The container-creation hook a plugin installs under "newContainer"; the default passes the
     * creation on to the next hook, or builds a new component when none follows.
     */
    public abstract static class Callback extends LazyProviderHolder<ContainerFactory> {
        public <T extends Component> T createContainer(Context context, Class<T> hostClass) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "newContainer");
            return hook instanceof Callback ? ((Callback) hook).createContainer(context, hostClass) : newInstance(context, hostClass);
        }
    }
}
