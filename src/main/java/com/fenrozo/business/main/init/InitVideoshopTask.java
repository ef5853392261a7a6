/*
 * Runs VideoshopTaskAction as a startup LazyTask by passing it to InitTraceUtil.traceSection under
 * the label "InitVideoshopTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

public final class InitVideoshopTask extends LazyTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitVideoshopTask", VideoshopTaskAction.INSTANCE);
    }
}
