/*
 * Runs PushSDKTaskAction as a startup Task by passing it to InitTraceUtil.traceSection under the
 * label "InitPushSDKTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitPushSDKTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitPushSDKTask", PushSDKTaskAction.INSTANCE);
    }
}
