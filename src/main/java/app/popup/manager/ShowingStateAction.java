package app.popup.manager;

/**
 * Dismiss transition: shows the next queued popup, giving Waiting, or Hidden when both queues are
 * empty.
 */
public final class ShowingStateAction extends l2.v.c.k implements l2.v.b.a {

    public final WaitingStateSetup setup;

    public ShowingStateAction(WaitingStateSetup setup) {
        super(0);
        this.setup = setup;
    }

    @Override
    public Object invoke() {
        return this.setup.owner.this$0.dispatcher.dispatchNext() ? StateGraph.State.Waiting.INSTANCE : StateGraph.State.Hidden.INSTANCE;
    }
}
