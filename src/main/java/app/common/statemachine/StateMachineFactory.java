package app.common.statemachine;

import app.popup.manager.StateMachine;
import app.popup.manager.StateMachineBuilder;
import app.popup.manager.StateMachineOption;

import kotlin.jvm.functions.Function1;

/**
 * Builds a state machine from a declaration: the declaration fills a StateMachineBuilder (initial
 * state and the transitions of each state), and the machine starts in that initial state.
 */
public final class StateMachineFactory {
    private StateMachineFactory() {
    }

    public static <STATE, EVENT> StateMachine<STATE, EVENT> create(Function1<? super StateMachineBuilder<STATE, EVENT>, ?> declaration) {
        StateMachineBuilder<STATE, EVENT> builder = new StateMachineBuilder<>();
        declaration.invoke(builder);
        return new StateMachine<>(new StateMachineOption<>(builder.initialState, builder.states));
    }
}
