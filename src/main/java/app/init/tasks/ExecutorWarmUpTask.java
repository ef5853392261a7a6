/*
 * When the device id loads, it initialises the service locator and, unless it has already started,
 * submits StartTask(false) to the locator's configured executor.
 */
package app.init.tasks;

import app.common.result.DeviceIdListener;
import app.executor.ServiceLocator;
import app.executor.StartTask;

public final class ExecutorWarmUpTask implements DeviceIdListener {
    @Override
    public void onDeviceIdLoaded(String deviceId) {
        ServiceLocator.init();
        if (!ServiceLocator.started) {
            ServiceLocator.instance.config.executor.execute(new StartTask(false));
        }
    }
}
