package com.app.common.utility.statemachine;

/**
 * What one dispatched event did, as handed to the machine's transition listeners.
 */
public abstract class MachineEvent {
    public final Object fromState;
    public final Object event;

    MachineEvent(Object fromState, Object event) {
        this.fromState = fromState;
        this.event = event;
    }

    /** The event matched a handler: the machine moved to {@code toState}, with {@code change} as side effect. */
    public static final class TransitionEvent extends MachineEvent {
        public final Object toState;
        public final Object change;

        public TransitionEvent(Object fromState, Object event, Object toState, Object change) {
            super(fromState, event);
            this.toState = toState;
            this.change = change;
        }
    }

    /** No handler of the current state matched the event: the state stays. */
    public static final class InvalidEvent extends MachineEvent {
        public InvalidEvent(Object fromState, Object event) {
            super(fromState, event);
        }
    }
}
