/*
 * Lifecycle observer that records this process's foreground flag in the monitor's
 * SharedPreferences, keyed by process name with the value "pid,true" or "pid,false".
 * isAppInForeground reads these entries for every process, and cleanupStalePids prunes them. Only
 * front and background transitions write; the other callbacks do nothing. The monitor's prefs must
 * be set before any callback arrives.
 */
package app.foreground.cpu;

import android.app.Activity;
import android.os.Process;

import app.api.lifecycle.ActivityLifeObserver;
import app.monitor.report.ApmConfig;
import app.process.ProcessUtils;

public class ProcessStateReporter implements ActivityLifeObserver {

    public final CpuStateMonitor monitor;

    public ProcessStateReporter(CpuStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onFront(Activity activity) {
        // Overwrites any earlier entry for this process name, so a restarted process replaces its
        // old pid.
        monitor.prefs.edit()
                .putString(ProcessUtils.getProcessName(ApmConfig.context), Process.myPid() + "," + "true")
                .apply();
    }

    @Override
    public void onBackground(Activity activity) {
        monitor.prefs.edit()
                .putString(ProcessUtils.getProcessName(ApmConfig.context), Process.myPid() + "," + "false")
                .apply();
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResume(Activity activity) {

    }

    @Override
    public void onActivityPause(Activity activity) {

    }

}
