package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import common.sdk.boot.task.type.StartupTask;

/**
 * Startup task that runs WebViewTaskAction inside a trace section named after this task.
 */
public final class InitWebViewTask extends StartupTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitWebViewTask", WebViewTaskAction.INSTANCE);
    }
}
