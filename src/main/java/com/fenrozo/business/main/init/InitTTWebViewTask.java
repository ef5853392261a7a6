package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import common.sdk.boot.task.type.StartupTask;

/**
 * Startup task that runs TTWebViewTaskAction inside a trace section named after this task.
 */
public final class InitTTWebViewTask extends StartupTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitTTWebViewTask", TTWebViewTaskAction.INSTANCE);
    }
}
