/*
 * Transition table for Idle, the start state: Start leads to Shown and Load leads to Ready. Both
 * targets are side-effect-free singletons, so this config is itself a shared singleton.
 */
package app.popup.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateGraphConfig extends Lambda implements Function1 {
    public static final StateGraphConfig INSTANCE = new StateGraphConfig();

    @Override
    public Object invoke(Object receiver) {
        StateBuilder builder = (StateBuilder) receiver;
        builder.addTransition(StateGraph.Event.Start.INSTANCE, ShownStateProvider.INSTANCE);
        builder.addTransition(StateGraph.Event.Load.INSTANCE, ReadyStateProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    public StateGraphConfig() {
        super(1);
    }
}
