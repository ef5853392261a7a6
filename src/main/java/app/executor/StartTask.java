package app.executor;

/**
 * Run once on the service locator's executor after the device id is known: marks the locator
 * started, so later device id callbacks queue no further start (force starts it again anyway).
 */
public final class StartTask implements Runnable {
    public final boolean force;

    public StartTask(boolean force) {
        this.force = force;
    }

    @Override
    public void run() {
        if (force || !ServiceLocator.started) {
            ServiceLocator.started = true;
        }
    }
}
