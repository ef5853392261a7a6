package f.b.k0.a.b;

import android.content.Context;

import f.b.k0.a.a.MonitorConfig;

/**
 * Base of the monitors that sample this process's state, such as BatteryStats. Subclasses read the
 * context from their field initializers, so it is set before they run.
 */
public abstract class ProcessMonitor {
    public final Context context;
    public final MonitorConfig config;

    public ProcessMonitor(Context context, MonitorConfig config) {
        this.context = context;
        this.config = config;
    }
}
