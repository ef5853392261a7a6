package app.popup.manager;

public final class WaitingStateSetup extends l2.v.c.k implements l2.v.b.l {

    public final GraphScope owner;

    public WaitingStateSetup(GraphScope owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object a(Object arg) {
        // Hide goes to Idle, Dismiss shows the next popup, Load stays in Waiting; re-adding an
        // event replaces its transition.
        StateBuilder builder = (StateBuilder) arg;
        builder.addTransition(StateGraph.Event.Hide.INSTANCE, IdleStateAction.INSTANCE);
        builder.addTransition(StateGraph.Event.Dismiss.INSTANCE, new ShowingStateAction(this));
        builder.addTransition(StateGraph.Event.Load.INSTANCE, ReadyStateAction.INSTANCE);
        return l2.o.a;
    }
}
