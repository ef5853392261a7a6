package com.sdk.kit.settings.storage.context;

import android.content.Context;

import app.base.BaseApplication;

/**
 * Holds the application context that the settings stores open their files with.
 */
public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }

    public static void init(Context value) {
        context = value.getApplicationContext();
    }

    /**
     * Makes sure a context is held: when none was set, the running application's is taken.
     */
    public static void checkInit() {
        if (context == null) {
            BaseApplication application = BaseApplication.Companion.getInstance();
            if (application == null) {
                throw new IllegalStateException("ContextHolder has no context yet");
            }
            context = application.getApplicationContext();
        }
    }
}
