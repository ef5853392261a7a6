/*
 * Startup task that runs InitDynamic inside an InitTraceUtil trace labelled "InitDynamicTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitDynamicTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitDynamicTask",
                InitDynamic.INSTANCE);
    }
}
