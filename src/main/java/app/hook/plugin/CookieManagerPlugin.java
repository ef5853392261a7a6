/*
 * A plugin that, when started, writes the Application given to init into the mInitialApplication
 * field of android.app.ActivityThread. It reaches that field through reflection on the instance
 * from ActivityThreadHolder. init must run before start, because start throws when no Application
 * is stored. start writes the field only when fixEnabled is true, and init resets that flag to
 * false.
 */
package app.hook.plugin;

import android.app.Application;
import android.os.Build;

import app.core.fix.hook.common.ActivityThreadHolder;
import app.core.fix.hook.common.HookLog;
import app.core.fix.hook.framework.Plugin;
import app.core.fix.hook.framework.PluginState;

import java.lang.reflect.Field;

/**
 * 通过反射把 ActivityThread 的 mInitialApplication 设为当前 Application
 */
public class CookieManagerPlugin extends Plugin {
    public Application mApplication;
    public boolean fixEnabled;

    @Override
    public void start() {
        PluginState state = PluginState.STARTED;
        if (null == mApplication) {
            throw new RuntimeException("mApplication must not null!!!");
        }
        HookLog.log("CookieManagerPlugin", "start");

        if (!fixEnabled) {
            return;
        }


        Field field = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            field = activityThreadClass.getDeclaredField("mInitialApplication");

            // The field is not public in the framework, so access must be opened before set. Any
            // reflection failure is only logged, and start returns normally.
            field.setAccessible(true);
            field.set(ActivityThreadHolder.get(), mApplication);
        } catch (Exception e) {
            HookLog.log("HookActivityThreadSetInitialApplication", "WebView hook fix ANR fail.");
        }
    }

    @Override
    public void init(Application application) {
        PluginState state = PluginState.INITIALIZED;
        mApplication = application;
        int sdkInt = Build.VERSION.SDK_INT;
        fixEnabled = false;
    }

    @Override
    public String getName() {
        return "CookieManagerPlugin";
    }
}
