/*
 * Lazy startup task, unlike the plain Task subclasses here, that runs InitBrightness inside an
 * InitTraceUtil trace.
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.LazyTask;
import app.ui.trace.InitTraceUtil;

public final class InitBrightnessTask extends LazyTask {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitBrightnessTask",
                InitBrightness.INSTANCE);
    }
}
