package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import common.sdk.boot.task.type.StartupTask;

/**
 * Startup task that runs RpcTaskAction inside a trace section named after this task.
 */
public final class InitRpcTask extends StartupTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitRpcTask", RpcTaskAction.INSTANCE);
    }
}
