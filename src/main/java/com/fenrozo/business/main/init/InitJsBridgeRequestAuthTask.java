package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseLazyInitTask;

/**
 * Unlike most tasks here, this one derives from BaseLazyInitTask.
 */
public final class InitJsBridgeRequestAuthTask extends BaseLazyInitTask {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitJsBridgeRequestAuthTask",JsBridgeAuthInitAction.INSTANCE);
    }
}
