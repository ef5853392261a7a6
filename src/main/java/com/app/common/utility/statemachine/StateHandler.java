package com.app.common.utility.statemachine;

import kotlin.jvm.functions.Function2;

/**
 * One entry of a state's transition table: the handler run with the current state and the event,
 * which returns the transition made (see {@link StateMachine.Builder.MachineBuilder#transition}).
 */
public final class StateHandler {
    private final Function2 handler;

    public StateHandler(Function2 handler) {
        this.handler = handler;
    }

    public final StateMachine.TransitionTo invoke(Object state, Object event) {
        return (StateMachine.TransitionTo) this.handler.invoke(state, event);
    }
}
