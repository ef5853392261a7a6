/*
 * Runnable that hands its stored ResultTask to the shared ResultDispatcher, always passing true as
 * the second argument.
 */
package app.core.tasks;

import app.core.tasks.model.ResultTask;

public final class DeliverRunnable implements Runnable {
    public final ResultTask request;

    public DeliverRunnable(ResultTask request) {
        this.request = request;
    }

    @Override
    public final void run() {
        ResultDispatcher.instance.deliver(this.request, true);
    }
}
