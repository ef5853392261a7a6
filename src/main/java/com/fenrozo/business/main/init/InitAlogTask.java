/*
 * Startup task that runs InitAlog inside an InitTraceUtil trace labelled "InitAlogTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitAlogTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitAlogTask",
                InitAlog.INSTANCE);
    }
}
