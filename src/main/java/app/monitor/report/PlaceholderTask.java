/*
 * A Runnable whose run method does nothing when executed.
 */
package app.monitor.report;

public class PlaceholderTask implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
    }
}
