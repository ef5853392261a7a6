package app.cpu.detect;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.cpu.config.CpuExceptionConfig;
import app.sdk.monitor.service.lifecycle.LifecycleService;

/**
 * Drives the CPU exception detection cycle: holds the five states StateManager builds, the
 * current one, the config of the last start and whether the app is in background, and moves from
 * state to state (process detect, double check, thread detect, cool down, idle).
 */
public class DetectController {
    public static final String TAG = "CpuDetect";

    public final LifecycleService lifecycleService;

    public volatile boolean initialized;
    public String processName;

    public BaseDetectState processDetectState;
    public BaseDetectState processDoubleDetectState;
    public BaseDetectState threadDetectState;
    public BaseDetectState coolDownState;
    public BaseDetectState idleState;

    public volatile BaseDetectState currentState;
    public volatile CpuExceptionConfig config;
    public volatile boolean inBackground;

    private Handler handler;

    public DetectController(LifecycleService lifecycleService) {
        this.lifecycleService = lifecycleService;
    }

    /** The thread all timed detection work runs on; started on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("cpu-exception-detect");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Starts (or restarts) the cycle at process detection with this config. */
    public synchronized void start(CpuExceptionConfig config) {
        this.config = config;
        if (currentState == null) {
            toProcessDetect();
        }
    }

    /** Leaves the current state and stops the cycle until the next start. */
    public synchronized void stop() {
        BaseDetectState state = currentState;
        currentState = null;
        if (state != null) {
            state.onExit(config, true);
        }
        config = null;
    }

    public void onLifecycleChange(boolean inBack) {
        this.inBackground = inBack;
        BaseDetectState state = currentState;
        if (state != null) {
            state.onLifecycleChange(inBack);
        }
    }

    public void toProcessDetect() {
        changeState(processDetectState);
    }

    public void toProcessDoubleDetect() {
        changeState(processDoubleDetectState);
    }

    public void toThreadDetect() {
        changeState(threadDetectState);
    }

    public void toCoolDown() {
        changeState(coolDownState);
    }

    /** After the cool down, detection waits in idle until the app next changes foreground state. */
    public void onCoolDownFinished() {
        changeState(idleState);
    }

    private synchronized void changeState(BaseDetectState next) {
        BaseDetectState previous = currentState;
        // A stopped controller (no config) or a move to the same state changes nothing.
        if (next == null || config == null || next == previous) {
            return;
        }
        currentState = next;
        Log.d(TAG, "state " + (previous != null ? previous.getState() : null) + " -> " + next.getState());
        if (previous != null) {
            previous.onExit(config, false);
        }
        next.onEnter();
    }
}
