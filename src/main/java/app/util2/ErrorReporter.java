/*
 * A task that, when run, passes the throwable captured at construction to the reporter with the
 * tag "apm_error".
 */
package app.util2;

import app.monitor.report.ApmDelegate;

public class ErrorReporter implements Runnable {
    public final Throwable error;

    @Override
    public void run() {
        ((ApmDelegate.Holder) null).reporter.reportError(this.error, "apm_error");
    }

    public ErrorReporter(ErrorCollector collector, Throwable throwable) {
        this.error = throwable;
    }
}
