package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

public final class InitMonitorAsyncTask extends BaseInitTask {

    @Override
    public void run() {
        // Runs MonitorAsyncInitAction inside a trace section named after this task.
        InitTraceUtil.INSTANCE.traceSection("InitMonitorAsyncTask", MonitorAsyncInitAction.INSTANCE);
    }
}
