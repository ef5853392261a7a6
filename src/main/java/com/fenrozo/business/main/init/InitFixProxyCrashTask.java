package com.fenrozo.business.main.init;

import android.os.Build;

import com.welsato.h.service.proto.Pb_In_Service;

import app.lib.startup.task.base.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a reference to the generated service class on API level 23.
 */
public final class InitFixProxyCrashTask extends Task {
    /**
     * Holds strong references for as long as this task object lives.
     */
    public final List<Class<?>> proxyClasses = new ArrayList<>();

    @Override
    public void run() {
        // Only API level 23 adds the class. Each run on that level appends it again, since the
        // list is never cleared.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            proxyClasses.add(Pb_In_Service.class);
        }
    }
}
