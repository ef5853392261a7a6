/*
 * Registers the Waiting state's transitions on the builder it receives. Timeout and Load first
 * dismiss the current popup and then go to Shown or Waiting, while Hide goes straight to Ready
 * with no side effect.
 */
package app.popup.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReadyConfig extends Lambda implements Function1 {
    public final StateGraph.Config owner;

    @Override
    public Object invoke(Object receiver) {
        StateBuilder builder = (StateBuilder) receiver;
        builder.addTransition(StateGraph.Event.Timeout.INSTANCE, new ReadyAfterDismissAction(this));
        builder.addTransition(StateGraph.Event.Hide.INSTANCE, ReturnToReadyProvider.INSTANCE);
        builder.addTransition(StateGraph.Event.Load.INSTANCE, new WaitingAfterDismissAction(this));
        return Unit.INSTANCE;
    }

    public ReadyConfig(StateGraph.Config owner) {
        super(1);
        this.owner = owner;
    }
}
