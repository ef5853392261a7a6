/*
 * LazyTask subclass that first logs a debug line under the DeviceIdHelper tag, then passes
 * PraiseInitAction to InitTraceUtil.traceSection labeled InitPraise.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

public final class InitPraiseTask extends LazyTask {

    @Override
    public void run() {
        Logger.d("DeviceIdHelper", "InitPraiseTask run");
        InitTraceUtil.INSTANCE.traceSection("InitPraise",PraiseInitAction.INSTANCE);
    }
}
