/*
 * Startup task that runs InitDebug inside an InitTraceUtil trace labelled "InitDebugTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitDebugTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitDebugTask",
                InitDebug.INSTANCE);
    }
}
