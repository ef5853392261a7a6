/*
 * Sets one state's transitions: Hide goes to Idle, Dismiss shows the next queued popup through
 * ShowingStateAction, and Load goes to Waiting. It keeps its StateGraph.Config so
 * ShowingStateAction can reach the controller.
 */
package app.popup.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WaitingStateSetup extends Lambda implements Function1 {

    public final StateGraph.Config owner;

    public WaitingStateSetup(StateGraph.Config owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        StateBuilder builder = (StateBuilder) arg;
        builder.addTransition(StateGraph.Event.Hide.INSTANCE, IdleStateAction.INSTANCE);
        builder.addTransition(StateGraph.Event.Dismiss.INSTANCE, new ShowingStateAction(this));
        builder.addTransition(StateGraph.Event.Load.INSTANCE, ReadyStateAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
