package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseInitTask;

public final class InitPermissionTrack extends BaseInitTask {

    @Override
    public void run() {
        // Runs PermissionTrackInitAction inside a trace section named after this task.
        InitTraceUtil.INSTANCE.traceSection("InitPermissionTrack",PermissionTrackInitAction.INSTANCE);
    }
}
