/*
 * A delayed task that reports question_card_show for one card, through the fragment reached via
 * its callback's observer.
 */
package app.ugc.qa;

public final class ThreadShowRunnable implements Runnable {
    public final ThreadImpressionCallback callback;
    public final EventParams thread;

    public ThreadShowRunnable(ThreadImpressionCallback threadImpressionCallback, EventParams eventParams) {
        this.callback = threadImpressionCallback;
        this.thread = eventParams;
    }

    @Override
    public final void run() {
        this.callback.observer.fragment.reportEvent("question_card_show", this.thread);
    }
}
