package app.core.tasks.monitor;

import android.os.SystemClock;

import app.base.BaseApplication;
import app.core.tasks.LiveDataObserver;
import app.core.tasks.model.ResultTask;

import com.bytedance.common.utility.Logger;

/**
 * Watches the end of a cold start: the first screen calls start() once, when its window first
 * gets focus after a cold launch, and the start-up tasks that have not run by then are logged.
 */
public final class ColdStartMonitor {
    private ColdStartMonitor() {
    }

    public static void start() {
        long elapsed = SystemClock.elapsedRealtime() - BaseApplication.instance.getStartTime();
        int pending = 0;
        for (ResultTask task : LiveDataObserver.instance.tasksByName.values()) {
            if (!task.marker && !task.done) {
                pending++;
                Logger.d("ColdStartMonitor", "task not run by the first frame: " + task.name);
            }
        }
        Logger.i("ColdStartMonitor", "cold start ended after " + elapsed + "ms, " + pending + " start-up tasks pending");
    }
}
