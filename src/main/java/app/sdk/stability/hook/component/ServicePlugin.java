package app.sdk.stability.hook.component;

import android.app.Application;

import app.core.fix.hook.framework.Plugin;

/**
 * The stability hooks' fix for crashes in service lifecycle messages. This build does not hook the framework for it: init and
 * start leave everything as it is.
 */
public final class ServicePlugin extends Plugin {
    @Override
    public void init(Application application) {
    }

    @Override
    public void start() {
    }

    @Override
    public String getName() {
        return "ServicePlugin";
    }
}
