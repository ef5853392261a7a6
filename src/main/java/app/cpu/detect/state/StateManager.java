/*
 * Builds the detection controller and its five state objects, wires the states into the controller
 * once, and then registers itself with the lifecycle service. The controller gets the lifecycle
 * service found in ServiceRegistry. onBackground passes true and onFront passes false to
 * controller.onLifecycleChange, so every foreground or background switch reaches the current state
 * machine.
 */
package app.cpu.detect.state;

import android.app.Activity;

import app.process.ProcessUtils;
import app.sdk.common.SdkContext;
import app.sdk.monitor.core.AppLifecycleObserver;
import app.cpu.detect.BaseDetectState;
import app.cpu.detect.DetectController;
import app.service.registry.ServiceRegistry;
import app.sdk.monitor.service.lifecycle.AppLifecycleCallback;
import app.sdk.monitor.service.lifecycle.LifecycleService;

public class StateManager  extends AppLifecycleCallback {

    public LifecycleService lifecycleService;

    /**
     * volatile so that lifecycle callbacks on other threads see the reference written in the
     * constructor.
     */
    public volatile DetectController controller;

    public BaseDetectState processDetectState;
    public BaseDetectState processDoubleDetectState;
    public BaseDetectState threadDetectState;
    public BaseDetectState coolDownState;
    public BaseDetectState idleState;

    public StateManager() {
        this.lifecycleService = ServiceRegistry.findService(LifecycleService.class);
        this.controller = new DetectController(lifecycleService);
        // Each state is handed this same controller, so a transition requested from any state acts
        // on it.
        processDetectState = new ProcessDetectState(controller);
        processDoubleDetectState = new ProcessDoubleDetectState(controller);
        threadDetectState = new ThreadDetectState(controller);
        coolDownState = new CoolDownState(controller);
        idleState = new IdleState(controller);
        DetectController detectController = controller;
        // the controller is set up only once
        if (!detectController.initialized) {
            detectController.processDetectState = processDetectState;
            detectController.processDoubleDetectState = processDoubleDetectState;
            detectController.threadDetectState = threadDetectState;
            detectController.coolDownState = coolDownState;
            detectController.idleState = idleState;
            // Failures in looking up the process name are swallowed, so setup still marks the
            // controller initialized and processName keeps its prior value.
            try {
                detectController.processName = ProcessUtils.getProcessName(SdkContext.context);
            } catch (Throwable ignored) {
            }
            detectController.initialized = true;
        }
        ((AppLifecycleObserver) lifecycleService).addListener(this);
    }

    @Override
    public void onBackground(Activity activity) {
        controller.onLifecycleChange(true);
    }

    @Override
    public void onFront(Activity activity) {
        controller.onLifecycleChange(false);
    }
}
