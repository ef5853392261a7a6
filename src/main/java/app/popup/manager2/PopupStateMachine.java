/*
 * Builds a three-state popup machine and reports every state change, with the event that caused
 * it, to a callback given at construction. Events are keyed by their class: postEvent stores the
 * event object in lastEvent and passes only its class to the machine. The listener reads lastEvent
 * back when the state changes, so both steps must run in that order. The table is Showing
 * --Request--> Idle, Idle --Completed--> Created, Idle --Reset--> Showing, Created --Advance-->
 * Idle, starting in Showing. currentState mirrors the machine after each change and starts as
 * Showing to match it.
 */
package app.popup.manager2;

import com.bytedance.common.utility.Logger;

import app.popup.manager.StateBuilder;
import app.popup.manager.StateChangeListener;
import app.popup.manager.StateInfo;
import app.popup.manager.StateMachine;
import app.popup.manager.StateMachineOption;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PopupStateMachine {
    /**
     * The event type is Object because postEvent hands the machine event.getClass(), not the event
     * itself.
     */
    public final StateMachine<PopupStateMachine.PopupState, Object> machine;
    /**
     * Last state reported by the listener; postEvent reads it only for logging.
     */
    public PopupStateMachine.PopupState currentState;
    /**
     * Event being processed, kept so the listener can pass it to onTransition; null until the
     * first postEvent.
     */
    public PopupStateMachine.PopupEvent lastEvent;
    /**
     * Receives (event, from, to) after currentState has been updated.
     */
    public final Function3<PopupStateMachine.PopupEvent, PopupStateMachine.PopupState, PopupStateMachine.PopupState, Unit> onTransition;

    public final void postEvent(PopupStateMachine.PopupEvent event) {
        // A null event throws NullPointerException here, before lastEvent is touched.
        Logger.d("PopupManagerStateMachine", "onEvent  event: " + event.getClass().getSimpleName() + ", current: " + this.currentState.getClass().getSimpleName());
        // Must come before onEvent: the machine sees only the class, so the data in Request or
        // Completed reaches the callback only through this field.
        this.lastEvent = event;
        this.machine.onEvent(event.getClass());
    }

    public PopupStateMachine(Function3<? super PopupStateMachine.PopupEvent, ? super PopupStateMachine.PopupState, ? super PopupStateMachine.PopupState, Unit> onTransition) {
        // Everything thrown below, including the checked IllegalAccessException for a duplicate
        // state, is rethrown unchanged through rethrow.
        try {
            this.onTransition = (Function3<PopupStateMachine.PopupEvent, PopupStateMachine.PopupState, PopupStateMachine.PopupState, Unit>) onTransition;
            this.currentState = PopupStateMachine.PopupState.Showing.INSTANCE;
            // Per-state StateInfo entries in insertion order, later copied into the machine's
            // option.
            Map states = new LinkedHashMap<>();
            // Must match the currentState set above, so that logging and the callback agree with
            // the machine from the start.
            PopupStateMachine.PopupState.Showing initialState = PopupStateMachine.PopupState.Showing.INSTANCE;

            PopupStateMachine.PopupState.Created created = PopupStateMachine.PopupState.Created.INSTANCE;
            // Each state is registered once; registering the same singleton a second time throws
            // IllegalAccessException.
            if (states.containsKey(created)) {
                throw new IllegalAccessException("map already contain key: " + created);
            }
            StateBuilder createdBuilder = new StateBuilder<>(created);
            // Created on Advance moves to Idle, where the next task lookup runs.
            createdBuilder.addTransition(PopupEvent.Advance.class, ToIdleAction.INSTANCE);
            Map createdTransitions = new LinkedHashMap<>();
            // The builder's transitions are put into a new map owned by this StateInfo.
            createdTransitions.putAll(createdBuilder.transitions);
            states.put(created, new StateInfo<>(createdBuilder.initialState, createdTransitions));

            PopupStateMachine.PopupState.Showing showing = PopupStateMachine.PopupState.Showing.INSTANCE;
            if (states.containsKey(showing)) {
                throw new IllegalAccessException("map already contain key: " + showing);
            }
            StateBuilder showingBuilder = new StateBuilder<>(showing);
            // Showing is the start state, so a Request is what leaves it and opens a round.
            showingBuilder.addTransition(PopupEvent.Request.class, ShowingToIdleAction.INSTANCE);
            Map showingTransitions = new LinkedHashMap<>();
            showingTransitions.putAll(showingBuilder.transitions);
            states.put(showing, new StateInfo<>(showingBuilder.initialState, showingTransitions));

            PopupStateMachine.PopupState.Idle idle = PopupStateMachine.PopupState.Idle.INSTANCE;
            if (states.containsKey(idle)) {
                throw new IllegalAccessException("map already contain key: " + idle);
            }
            StateBuilder idleBuilder = new StateBuilder<>(idle);
            // Idle on Completed moves to Created, from which an Advance returns to Idle.
            idleBuilder.addTransition(PopupEvent.Completed.class, ToCreatedAction.INSTANCE);
            // Idle on Reset returns to Showing, ready for the next Request.
            idleBuilder.addTransition(PopupEvent.Reset.class, ToShowingAction.INSTANCE);
            Map idleTransitions = new LinkedHashMap<>();
            idleTransitions.putAll(idleBuilder.transitions);
            states.put(idle, new StateInfo<>(idleBuilder.initialState, idleTransitions));

            if (initialState == null) {
                throw new IllegalArgumentException("init state can not be null");
            }
            Map allStates = new LinkedHashMap<>();
            allStates.putAll(states);
            // Option carries the start state and a fresh copy of the per-state table.
            StateMachineOption option = new StateMachineOption<>(initialState, allStates);
            this.machine = new StateMachine<>(option);
            StateChangeListener listener = new StateChangeListener() {
                @Override
                public void onStateChanged(Object from, Object to) {
                    PopupStateMachine.PopupState oldState = (PopupStateMachine.PopupState) from;
                    PopupStateMachine.PopupState newState = (PopupStateMachine.PopupState) to;
                    // Updated before the callback runs, so a handler reading currentState already
                    // sees the new state.
                    PopupStateMachine.this.currentState = newState;
                    Logger.d("PopupManagerStateMachine", "onStateChange  " + oldState.getClass().getSimpleName() + " -> " + newState.getClass().getSimpleName());

                    Function3<PopupStateMachine.PopupEvent, PopupStateMachine.PopupState, PopupStateMachine.PopupState, Unit> callback = PopupStateMachine.this.onTransition;
                    // Set by postEvent before the machine ran; a change with no earlier postEvent
                    // would reach the null check and throw NullPointerException.
                    PopupEvent event = PopupStateMachine.this.lastEvent;
                    if (event == null) {
                        Intrinsics.throwNpe();
                    }

                    // The callback may itself call postEvent, as TaskQueue's handler does, which
                    // replaces lastEvent with the newer event.
                    callback.invoke(event, oldState, newState);
                }
            };
            this.machine.listeners.add(listener);
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException type only lets it stand after throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * State markers with shared INSTANCE singletons; none defines equals, so table lookups match
     * by identity.
     */
    public abstract static class PopupState {
        public static final class Idle extends PopupStateMachine.PopupState {
            public static final PopupStateMachine.PopupState.Idle INSTANCE = new PopupStateMachine.PopupState.Idle();

            public Idle() {
            }
        }

        public static final class Showing extends PopupStateMachine.PopupState {
            public static final PopupStateMachine.PopupState.Showing INSTANCE = new PopupStateMachine.PopupState.Showing();

            public Showing() {
            }
        }

        public static final class Created extends PopupStateMachine.PopupState {
            public static final PopupStateMachine.PopupState.Created INSTANCE = new PopupStateMachine.PopupState.Created();

            public Created() {
            }
        }

        public PopupState() {
        }
    }

    /**
     * Events are new objects each time and may carry data, but the machine tells them apart only
     * by class.
     */
    public abstract static class PopupEvent {
        public static final class Reset extends PopupStateMachine.PopupEvent {
            public Reset() {
            }
        }

        public static final class Advance extends PopupStateMachine.PopupEvent {
            public Advance() {
            }
        }

        public static final class Request extends PopupStateMachine.PopupEvent {
            /**
             * Request name that TaskQueue matches against each task's trigger events and filter.
             */
            public final String name;

            public Request(String name) {
                this.name = name;
            }
        }

        public static final class Completed extends PopupStateMachine.PopupEvent {
            /**
             * When true, TaskQueue records the task's tag and may drop the task from the queue;
             * Advance follows either way.
             */
            public final boolean success;
            public final Task task;

            public final Task getTask() {
                return this.task;
            }

            public Completed(Task task, boolean success) {
                this.task = task;
                this.success = success;
            }
        }

        public PopupEvent() {
        }
    }
}
