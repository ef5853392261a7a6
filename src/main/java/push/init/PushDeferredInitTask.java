/*
 * Runnable that sends the current device info to the push core through PushMonitor.
 */
package push.init;

public final class PushDeferredInitTask implements Runnable {
    public static final PushDeferredInitTask INSTANCE = new PushDeferredInitTask();

    public final void run() {
        PushMonitor.INSTANCE.reportDeviceInfo();
    }
}
