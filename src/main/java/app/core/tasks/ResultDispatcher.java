package app.core.tasks;

import androidx.core.os.TraceCompat;

import app.core.tasks.model.ResultTask;

import com.bytedance.common.utility.Logger;

/**
 * Runs one start-up task: loads its class by name and runs a new instance. A task whose class is
 * not in the build is skipped; a marker is only marked done. Each task runs at most once.
 */
public final class ResultDispatcher {
    public static final ResultDispatcher instance = new ResultDispatcher();

    public final void deliver(ResultTask task, boolean onMainThread) {
        synchronized (task) {
            if (task.done) {
                return;
            }
            task.done = true;
        }
        if (task.marker) {
            return;
        }
        Object runnable;
        try {
            runnable = Class.forName(task.className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException notInBuild) {
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create start-up task " + task.className, e);
        }
        if (!(runnable instanceof Runnable)) {
            Logger.e("SafeRunner", task.className + " is not a Runnable; skipped");
            return;
        }
        boolean debug = SafeRunner.pool.debugEnabled;
        if (debug) {
            TraceCompat.beginSection("Task:" + task.name);
        }
        try {
            ((Runnable) runnable).run();
        } finally {
            if (debug) {
                TraceCompat.endSection();
            }
        }
        Logger.d("SafeRunner", "task " + task.name + " done, main thread: " + onMainThread);
    }
}
