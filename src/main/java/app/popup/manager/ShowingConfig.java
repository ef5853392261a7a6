/*
 * Registers the Hidden state's transitions: Hide goes to Idle and Load goes to Waiting through
 * shared singletons. Show lets a ShowStateChooser decide between Waiting and Hidden. The chooser
 * is built fresh because it needs this config's graph.
 */
package app.popup.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowingConfig extends Lambda implements Function1 {
    public final StateGraph.Config owner;

    @Override
    public Object invoke(Object receiver) {
        StateBuilder builder = (StateBuilder) receiver;
        builder.addTransition(StateGraph.Event.Hide.INSTANCE, IdleStateProvider.INSTANCE);
        builder.addTransition(StateGraph.Event.Show.INSTANCE, new ShowStateChooser(this));
        builder.addTransition(StateGraph.Event.Load.INSTANCE, WaitingStateProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    public ShowingConfig(StateGraph.Config owner) {
        super(1);
        this.owner = owner;
    }
}
