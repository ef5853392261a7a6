package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

public final class InitGeckoTask extends BaseInitTask {

    @Override
    public void run() {
        // Runs GeckoInitAction inside a trace section named after this task.
        InitTraceUtil.INSTANCE.traceSection("InitGeckoTask",GeckoInitAction.INSTANCE);
    }

}
