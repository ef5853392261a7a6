package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import common.sdk.boot.task.type.DelayedStartupTask;

/**
 * Delayed startup task that runs PushSDKDeferredTaskAction inside a trace section named after this
 * task.
 */
public final class InitPushSDKDeferredTask extends DelayedStartupTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitPushSDKDeferredTask", PushSDKDeferredTaskAction.INSTANCE);
    }
}
