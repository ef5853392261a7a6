package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

/**
 * Unlike most tasks here, this one derives from LazyTask.
 */
public final class InitJsBridgeRequestAuthTask extends LazyTask {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitJsBridgeRequestAuthTask",JsBridgeAuthInitAction.INSTANCE);
    }
}
