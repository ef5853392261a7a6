package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

public final class InitNpthTask extends BaseInitTask {

    @Override
    public void run() {
        // Runs NpthInitAction inside a trace section named after this task.
        InitTraceUtil.INSTANCE.traceSection("InitNpthTask", NpthInitAction.INSTANCE);
    }

}
