package app.core.fix.hook.framework;

import android.app.Application;

/**
 * One fix of the stability hook library: init gets the application, start installs the hook.
 */
public abstract class Plugin {

    public abstract void init(Application application);

    public abstract void start();

    public abstract String getName();
}
