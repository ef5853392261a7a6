/*
 * Runs the first process check with an interval value of 2000. A foreground check leaves the state
 * unchanged, and a background check moves control to the double check.
 */
package app.cpu.detect.state;

import app.cpu.detect.CpuDetector;
import app.cpu.detect.DetectController;
import app.cpu.detect.DetectState;

public class ProcessDetectState extends TimedDetectState {
    @Override
    public DetectState getState() {
        return DetectState.PROCESS_DETECT;
    }

    @Override
    public boolean shouldDetect(boolean inBack) {
        // A background reading calls the detector's stop and moves to the double-check state, and
        // the method returns inBack.
        if (inBack) {
            CpuDetector.SingletonHolder.instance.stop();
            controller.toProcessDoubleDetect();
        }
        return inBack;
    }

    @Override
    public long getDetectInterval() {
        return 2000;
    }

    @Override
    public boolean onTimeout() {
        return false;
    }


    public ProcessDetectState(DetectController controller) {
        super(controller);
    }
}
