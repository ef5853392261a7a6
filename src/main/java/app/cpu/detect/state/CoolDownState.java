/*
 * Implements the cool-down phase. Entering posts a one-shot task to the light-weight executor, and
 * when that task runs it calls controller.onCoolDownFinished. Leaving the state removes the task
 * from the executor. Lifecycle changes are only recorded here, for the task's log line.
 */
package app.cpu.detect.state;

import app.cpu.config.CpuExceptionConfig;
import app.cpu.detect.BaseDetectState;
import app.cpu.detect.DetectController;
import app.cpu.detect.DetectState;
import app.sdk.monitor.thread.pool.ScheduledTask;
import app.sdk.monitor.thread.pool.TaskExecutor;
import app.sdk.monitor.thread.pool.ThreadType;

/**
 * 冷静期
 */
public class CoolDownState extends BaseDetectState {

    /**
     * volatile because onLifecycleChange writes it while the task reads it on an executor thread.
     */
    public volatile boolean inBackground;
    public ScheduledTask coolDownTask;

    public CoolDownState(final DetectController controller) {
        super(controller);
        // The task is built once per state object and posted again on each entry rather than
        // recreated.
        coolDownTask = new ScheduledTask(2000, 0) {
            @Override
            public void run() {
                CoolDownState.this.log("cool down task run, is back?: " + inBackground);
                controller.onCoolDownFinished();
            }
        };
    }

    @Override
    public DetectState getState() {
        return DetectState.COOL_DOWN;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        TaskExecutor.getInstance(ThreadType.LIGHT_WEIGHT).post(coolDownTask);
    }

    @Override
    public void onExit(CpuExceptionConfig config, boolean reset) {
        super.onExit(config, reset);
        // Removing on exit drops a run that is still pending, so the finish is not reported for a
        // state that was already left.
        TaskExecutor.getInstance(ThreadType.LIGHT_WEIGHT).remove(coolDownTask);
    }

    @Override
    public void onLifecycleChange(boolean inBack) {
        super.onLifecycleChange(inBack);
        this.inBackground = inBack;
    }
}
