package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

/**
 * Startup task that runs FrescoInitAction inside a trace section named after this task.
 */
public final class InitFrescoTask extends BaseInitTask {


    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitFrescoTask",FrescoInitAction.INSTANCE);
    }

}
