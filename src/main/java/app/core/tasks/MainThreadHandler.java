package app.core.tasks;

import android.os.Handler;

import app.base.BaseApplication;

/**
 * Gives the task runner the application's main-thread handler.
 */
public final class MainThreadHandler {
    public static final MainThreadHandler instance = new MainThreadHandler();

    public final Handler get() {
        return BaseApplication.Companion.getMainHandler();
    }
}
