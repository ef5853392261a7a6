/*
 * Startup task that runs InitApplog inside an InitTraceUtil trace labelled "InitApplogTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitApplogTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitApplogTask",
                InitApplog.INSTANCE);
    }
}
