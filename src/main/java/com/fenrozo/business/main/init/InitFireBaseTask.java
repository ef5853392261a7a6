/*
 * Registers a new FirebaseEventLogger with DeviceIdHelper, so that the loaded device id becomes
 * the analytics user id.
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.common.result.DeviceIdHelper;

public final class InitFireBaseTask extends Task {
    @Override
    public void run() {
        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new FirebaseEventLogger(), false, 2);
    }
}
