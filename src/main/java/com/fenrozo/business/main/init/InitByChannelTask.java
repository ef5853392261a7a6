/*
 * Startup task that runs InitByChannel inside an InitTraceUtil trace labelled "InitByChannelTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitByChannelTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitByChannelTask",
                InitByChannel.INSTANCE);
    }
}
