package app.cpu.detect;

import android.util.Log;

import app.cpu.config.CpuExceptionConfig;

/**
 * One phase of the CPU detection cycle. The controller calls onEnter when it moves here, onExit
 * when it leaves, and onLifecycleChange while this is the current state.
 */
public abstract class BaseDetectState {
    public final DetectController controller;

    public BaseDetectState(DetectController controller) {
        this.controller = controller;
    }

    public abstract DetectState getState();

    public void onEnter() {
        log("enter");
    }

    public void onExit(CpuExceptionConfig config, boolean reset) {
        log("exit, reset: " + reset);
    }

    public void onLifecycleChange(boolean inBack) {
    }

    public void log(String message) {
        Log.d(DetectController.TAG, "[" + getState() + "] " + message);
    }
}
