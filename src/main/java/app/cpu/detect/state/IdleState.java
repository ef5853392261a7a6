/*
 * Represents the idle phase, which does nothing extra on entry. It hands control back to process
 * detection both when it is exited and whenever the app moves between foreground and background.
 */
package app.cpu.detect.state;

import app.cpu.config.CpuExceptionConfig;
import app.cpu.detect.BaseDetectState;
import app.cpu.detect.DetectController;
import app.cpu.detect.DetectState;

public class IdleState extends BaseDetectState {

    public IdleState(DetectController controller) {
        super(controller);
    }

    @Override
    public DetectState getState() {
        return DetectState.IDLE;
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    public void onExit(CpuExceptionConfig config, boolean reset) {
        super.onExit(config, reset);
        // Every exit from idle requests the process-detect state, so leaving idle restarts
        // detection.
        controller.toProcessDetect();
    }

    @Override
    public void onLifecycleChange(boolean inBack) {
        super.onLifecycleChange(inBack);
        log("life cycle change when state is idle, lifecycle change to back?: " + inBack);
        // Either direction of a lifecycle switch restarts detection; inBack is used only in the
        // log.
        controller.toProcessDetect();
    }
}
