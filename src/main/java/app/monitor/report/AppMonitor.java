package app.monitor.report;

import android.app.Application;
import android.content.Context;

import app.sdk.common.SdkContext;
import app.sdk.monitor.config.MonitorConfigFactory;
import app.sdk.monitor.core.AppLifecycleObserver;

/**
 * Starts the app's performance monitor once per process: it keeps the application context and the
 * settings for the monitor's parts, and has the monitor's lifecycle observer follow the app's
 * activities. The monitor upload service is not part of this build, so no
 * data leaves the device.
 */
public final class AppMonitor {
    private static final AppMonitor instance = new AppMonitor();

    public MonitorConfigFactory config;
    public boolean started;

    private AppMonitor() {
    }

    public static AppMonitor getInstance() {
        return instance;
    }

    /** Only the first call takes effect. */
    public synchronized void start(Context context, MonitorConfigFactory config) {
        if (this.started) {
            return;
        }
        this.started = true;
        this.config = config;
        Context appContext = context != null ? context.getApplicationContext() : null;
        ApmConfig.context = appContext;
        SdkContext.context = appContext;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(AppLifecycleObserver.getInstance());
        }
    }
}
