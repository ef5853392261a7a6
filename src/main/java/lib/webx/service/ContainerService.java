package lib.webx.service;

import android.content.Context;

import app.core.webx.ConfigBase;
import app.core.webx.ServiceLocator;
import app.core.webx.ext.webview.ContainerFactory;
import app.core.webx.ext.webview.WebViewWrapper;

/**
 * Creates the web views of one container for pages: the given feature configs are put in force,
 * then the container's factory builds the view (or hands out a pre-created one).
 */
public final class ContainerService {
    public final String name;

    public ContainerService(String name) {
        this.name = name;
    }

    public <T extends WebViewWrapper> T createContainer(Context context, Class<T> wrapperClass, ConfigBase... configs) {
        if (configs != null) {
            for (ConfigBase config : configs) {
                if (config != null) {
                    ConfigBase.configs.put(config.getClass(), config);
                }
            }
        }
        return wrapperClass.cast(ServiceLocator.resolve(name).get(ContainerFactory.class).create(context, wrapperClass));
    }
}
