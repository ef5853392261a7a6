/*
 * Fills a StateBuilder with one state's transitions when StateMachineBuilder.addState invokes it.
 * It keeps its StateGraph.Config so that actions such as DismissAction can reach the graph's
 * controller.
 */
package app.popup.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdleStateSetup extends Lambda implements Function1 {

    public final StateGraph.Config owner;

    public IdleStateSetup(StateGraph.Config owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        // Start goes to StartToWaitingProvider, Timeout to IdleAfterLoadAction, Load to DismissAction;
        // re-adding an event replaces its transition.
        StateBuilder builder = (StateBuilder) arg;
        builder.addTransition(StateGraph.Event.Start.INSTANCE, StartToWaitingProvider.INSTANCE);
        builder.addTransition(StateGraph.Event.Timeout.INSTANCE, new IdleAfterLoadAction(this));
        builder.addTransition(StateGraph.Event.Load.INSTANCE, new DismissAction(this));
        // Unit is the result type that addState's Function1 parameter expects; the value is not
        // used.
        return Unit.INSTANCE;
    }
}
