package app.popup.manager;

public final class DismissAction extends l2.v.c.k implements l2.v.b.a {

    public final IdleStateSetup setup;

    @Override
    public Object invoke() {
        this.setup.owner.this$0.dispatcher.dismissCurrent();
        return StateGraph.State.Ready.INSTANCE;
    }

    public DismissAction(IdleStateSetup setup) {
        super(0);
        this.setup = setup;
    }
}
