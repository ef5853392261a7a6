/*
 * Confirms a background reading before escalating. Two background checks in a row move control to
 * thread detection, while a foreground check or a timeout sends it back to process detection.
 * overTimeCount holds the streak and is zeroed on each of these transitions.
 */
package app.cpu.detect.state;

import app.cpu.detect.DetectController;
import app.cpu.detect.DetectState;

public class ProcessDoubleDetectState extends TimedDetectState {
    private int overTimeCount;

    public ProcessDoubleDetectState(DetectController controller) {
        super(controller);
    }

    @Override
    public void onLifecycleChange(boolean inBack) {
        // A move to the background zeroes the streak, so counting restarts from the lifecycle
        // switch.
        if (inBack) {
            overTimeCount = 0;
        }
        super.onLifecycleChange(inBack);
    }

    @Override
    public DetectState getState() {
        return DetectState.PROCESS_DOUBLE_DETECT;
    }

    @Override
    public boolean shouldDetect(boolean inBack) {
        if (inBack) {
            overTimeCount++;
            log("over time: " + overTimeCount + " max over time: " + 2);
            // Example: the first background check raises the count to 1 and returns false. The
            // second raises it to 2, resets it to 0 and moves to thread detection.
            if (overTimeCount >= 2) {
                overTimeCount = 0;
                controller.toThreadDetect();
                return true;
            }
        } else {
            overTimeCount = 0;
            controller.toProcessDetect();
            return true;
        }
        return false;
    }

    @Override
    public long getDetectInterval() {
        return 2000L;
    }

    @Override
    public boolean onTimeout() {
        overTimeCount = 0;
        controller.toProcessDetect();
        return true;
    }
}
