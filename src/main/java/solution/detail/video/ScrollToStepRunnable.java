/*
 * The deferred half of a next-step tap: when run, it expands the step after the listener's holder
 * through the shared selection helper.
 */
package solution.detail.video;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToStepRunnable implements Runnable {

    public final NextStepClickListener listener;

    public ScrollToStepRunnable(NextStepClickListener listener, RecyclerView parent) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.stepSelection.expandNext(listener.holder);
    }
}
