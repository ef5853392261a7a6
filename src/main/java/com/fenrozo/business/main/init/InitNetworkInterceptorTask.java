package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

public final class InitNetworkInterceptorTask extends BaseInitTask {

    @Override
    public void run() {
        // Runs NetworkInterceptorInitAction inside a trace section named after this task.
        InitTraceUtil.INSTANCE.traceSection("InitNetworkInterceptorTask",NetworkInterceptorInitAction.INSTANCE);
    }
}
