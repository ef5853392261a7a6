/*
 * Startup task that runs InitEventTrace inside an InitTraceUtil trace labelled
 * "InitEventTraceTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitEventTraceTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitEventTraceTask",
                InitEventTrace.INSTANCE);
    }
}
