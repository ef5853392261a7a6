package app.core.webx.ext.webview;

import android.content.Context;

import app.core.webx.Component;
import app.core.webx.WebPlugin;

import java.lang.reflect.Constructor;

/**
 * Creates the web view wrappers of a WebX container by class; plugins can hook the creation
 * through a {@link Callback} (e.g. to hand out a pre-created view instead).
 */
public class ContainerFactory {

    /** Creates a wrapper of that class with its (Context) constructor. */
    public WebViewWrapper create(Context context, Class<? extends WebViewWrapper> wrapperClass) {
        return newInstance(context, wrapperClass);
    }

    static <T> T newInstance(Context context, Class<T> type) {
        try {
            Constructor<T> constructor = type.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("can not create " + type, e);
        }
    }

    /** The container-creation hook a plugin installs; the default builds a new component. */
    public abstract static class Callback {
        public <T extends Component> T createContainer(Context context, Class<T> hostClass) {
            return newInstance(context, hostClass);
        }

        /** The plugin that installed this hook. */
        public abstract WebPlugin getPlugin();
    }
}
