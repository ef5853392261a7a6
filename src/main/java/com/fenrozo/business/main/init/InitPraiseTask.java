package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseLazyInitTask;

public final class InitPraiseTask extends BaseLazyInitTask {

    @Override
    public void run() {
        // Logged under the DeviceIdHelper tag. The trace section name below also drops the Task
        // suffix.
        Logger.d("DeviceIdHelper", "InitPraiseTask run");
        InitTraceUtil.INSTANCE.traceSection("InitPraise",PraiseInitAction.INSTANCE);
    }
}
