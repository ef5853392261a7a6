/*
 * Delivers a ResultTask through ResultDispatcher. A task flagged mainThread is posted to the
 * handler from MainThreadHandler.instance.get() and delivered there with true. Any other task is
 * delivered at once on the calling thread with false.
 */
package app.core.tasks;

import app.core.tasks.model.ResultTask;

public final class PreloadRunnable implements Runnable {
    public final ResultTask request;

    public PreloadRunnable(ResultTask request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.mainThread) {
            MainThreadHandler.instance.get().post(new Runnable() {
                @Override
                public final void run() {
                    ResultDispatcher.instance.deliver(PreloadRunnable.this.request, true);
                }
            });
        } else {
            ResultDispatcher.instance.deliver(this.request, false);
        }
    }
}
