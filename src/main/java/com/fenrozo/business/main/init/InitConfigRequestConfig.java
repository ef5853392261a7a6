/*
 * Startup task that runs RequestConfig, the settings fetch, inside an InitTraceUtil trace labelled
 * "InitConfigRequestConfig".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitConfigRequestConfig extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitConfigRequestConfig",
                RequestConfig.INSTANCE);
    }
}
