package app.core.shared.gesture;

import java.util.concurrent.Executor;

/**
 * The executor gesture work runs on; start-up points it at the app-wide io pool.
 */
public final class GestureExecutor {
    public static volatile Executor ioExecutor;

    private GestureExecutor() {
    }
}
