/*
 * Gates the detection state machine by config: start checks the process and the switches, then
 * starts or stops the controller held by its StateManager. The private constructor leaves
 * SingletonHolder.instance as the way to reach a detector, and the holder class builds it on first
 * access. Because start and isStarted are synchronized on that instance, calls to them are
 * serialized.
 */
package app.cpu.detect;

import app.sdk.monitor.core.util.ProcessInfo;
import app.cpu.config.CpuExceptionConfig;
import app.cpu.detect.state.StateManager;

public class CpuDetector {

    public StateManager stateManager = new StateManager();

    private CpuDetector() {
    }

    public boolean isRunning;
    public boolean started;

    @Deprecated
    public boolean forceMode;

    /**
     * Returns early on a null config, and outside the main process unless collectAllProcess is
     * set. In force mode the controller starts only when it is not already running. Otherwise open
     * starts it on every call and a closed config stops it. start never clears started, so
     * isStarted stays true after a later stop.
     */
    public synchronized void start(CpuExceptionConfig config) {
        if (config == null) {
            return;
        }

        if (!ProcessInfo.isMainProcess() && !config.collectAllProcess) {
            return;
        }

        if (forceMode) {
            if (!isRunning) {
                this.isRunning = true;
                started = true;
                stateManager.controller.start(config);
            }
        } else if (config.open) {
            this.isRunning = true;
            started = true;
            stateManager.controller.start(config);
        } else {
            this.isRunning = false;
            stateManager.controller.stop();
        }
    }

    public void stop() {
    }

    public void setInterval(long time) {
    }


    public void reset() {
    }

    public static final class SingletonHolder {
        public static final CpuDetector instance = new CpuDetector();
    }

    public synchronized boolean isStarted() {
        return started;
    }

}
