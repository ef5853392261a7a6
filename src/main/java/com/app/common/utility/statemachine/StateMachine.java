package com.app.common.utility.statemachine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A finite state machine built from per-state transition tables. Each state class has a table of
 * event matchers and handlers; dispatching an event runs the first matching handler, moves to the
 * state it returns and tells the transition listeners (a {@link MachineEvent.TransitionEvent}, or a
 * {@link MachineEvent.InvalidEvent} when no handler matched and the state stays).
 */
public final class StateMachine<STATE, EVENT, SIDE_EFFECT> {
    private STATE state;
    private final Map<Matcher, StateDefinition> stateDefinitions;
    private final List<Function1<Object, ?>> onTransitionListeners;

    StateMachine(Builder builder) {
        this.state = (STATE) builder.initialState;
        this.stateDefinitions = new LinkedHashMap<>(builder.stateDefinitions);
        this.onTransitionListeners = new ArrayList<>(builder.onTransitionListeners);
    }

    public final STATE getState() {
        return this.state;
    }

    /** Handles one event in the current state and returns what happened. */
    public final MachineEvent dispatch(EVENT event) {
        MachineEvent result;
        synchronized (this) {
            STATE fromState = this.state;
            StateMachine.TransitionTo transitionTo = findTransition(fromState, event);
            if (transitionTo != null) {
                this.state = (STATE) transitionTo.toState;
                result = new MachineEvent.TransitionEvent(fromState, event, transitionTo.toState, transitionTo.sideEffect);
            } else {
                result = new MachineEvent.InvalidEvent(fromState, event);
            }
        }
        Iterator<Function1<Object, ?>> iterator = this.onTransitionListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke(result);
        }
        return result;
    }

    private TransitionTo findTransition(STATE fromState, EVENT event) {
        for (Map.Entry<Matcher, StateDefinition> stateEntry : this.stateDefinitions.entrySet()) {
            if (!stateEntry.getKey().matches(fromState)) {
                continue;
            }
            for (Map.Entry<Matcher, StateHandler> transitionEntry : stateEntry.getValue().getTransitions().entrySet()) {
                if (transitionEntry.getKey().matches(event)) {
                    return transitionEntry.getValue().invoke(fromState, event);
                }
            }
        }
        return null;
    }

    /** Matches states or events by their class. */
    public static final class Matcher {
        public static final Companion Companion = new Companion();

        private final Class<?> clazz;

        Matcher(Class<?> clazz) {
            this.clazz = clazz;
        }

        public final boolean matches(Object value) {
            return this.clazz.isInstance(value);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Matcher && ((Matcher) other).clazz == this.clazz;
        }

        @Override
        public int hashCode() {
            return this.clazz.hashCode();
        }

        public static final class Companion {
            Companion() {
            }

            /** A matcher for every instance of the given class. */
            public final Matcher any(Class<?> clazz) {
                return new Matcher(clazz);
            }
        }
    }

    /** The transition table of one state: event matcher to handler, in the order added. */
    public static final class StateDefinition {
        private final LinkedHashMap<Matcher, StateHandler> transitions = new LinkedHashMap<>();

        public final LinkedHashMap<Matcher, StateHandler> getTransitions() {
            return this.transitions;
        }
    }

    /** What a handler returns: the state to move to and the side effect handed to the listeners. */
    public static final class TransitionTo {
        public final Object toState;
        public final Object sideEffect;

        public TransitionTo(Object toState, Object sideEffect) {
            this.toState = toState;
            this.sideEffect = sideEffect;
        }
    }

    /** Collects the start state, the state tables and the transition listeners of a machine. */
    public static final class Builder {
        public Object initialState;
        public final LinkedHashMap<Matcher, StateDefinition> stateDefinitions = new LinkedHashMap<>();
        public final ArrayList<Function1<Object, ?>> onTransitionListeners = new ArrayList<>();

        /** Runs the configuration block on a new builder and builds the machine from it. */
        public static <STATE, EVENT, SIDE_EFFECT> StateMachine<STATE, EVENT, SIDE_EFFECT> build(Function1<? super Builder, Unit> init) {
            Builder builder = new Builder();
            init.invoke(builder);
            if (builder.initialState == null) {
                throw new IllegalArgumentException("initial state must be set");
            }
            return new StateMachine<>(builder);
        }

        /** Fills the transition table of one state. */
        public final class MachineBuilder {
            public final StateDefinition definition = new StateDefinition();

            /** The result of a handler that moves from {@code fromState} to {@code toState}. */
            public final TransitionTo transition(Object fromState, Object toState, Object sideEffect) {
                return new TransitionTo(toState, sideEffect);
            }
        }
    }
}
