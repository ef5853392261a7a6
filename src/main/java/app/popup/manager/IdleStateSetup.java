package app.popup.manager;

public final class IdleStateSetup extends l2.v.c.k implements l2.v.b.l {

    public final GraphScope owner;

    public IdleStateSetup(GraphScope owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object a(Object arg) {
        // Start goes to ShownStateAction, Timeout to IdleAfterLoadAction, Load to DismissAction;
        // re-adding an event replaces its transition.
        StateBuilder builder = (StateBuilder) arg;
        builder.addTransition(StateGraph.Event.Start.INSTANCE, ShownStateAction.INSTANCE);
        builder.addTransition(StateGraph.Event.Timeout.INSTANCE, new IdleAfterLoadAction(this));
        builder.addTransition(StateGraph.Event.Load.INSTANCE, new DismissAction(this));
        return l2.o.a;
    }
}
