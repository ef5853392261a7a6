/*
 * Runs PushSDKDeferredTaskAction as a startup LazyTask by passing it to InitTraceUtil.traceSection
 * under the label "InitPushSDKDeferredTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

public final class InitPushSDKDeferredTask extends LazyTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitPushSDKDeferredTask", PushSDKDeferredTaskAction.INSTANCE);
    }
}
