/*
 * Wires a popup dispatcher into a five-state machine that StateMachineFactory builds from the
 * Config lambda. Config names Idle as the start state and gives each state a lambda that registers
 * that state's event transitions. The lambdas that need the dispatcher keep a reference to this
 * config and reach it through graph.controller. States and events are field-less singleton
 * markers. Some transition targets call dismissCurrent or dispatchNext before returning the next
 * state, so moving the machine can act on the dispatcher.
 */
package app.popup.manager;

import app.common.statemachine.StateMachineFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateGraph {

    /**
     * Created once in the constructor from Config; its transitions are the ones registered there.
     */
    public final StateMachine<State, Event> stateMachine;

    /**
     * Reached by the transition targets as graph.controller for dismissCurrent and dispatchNext.
     */
    public final PopupDispatcher controller;

    public StateGraph(PopupDispatcher controller) {
        this.controller = controller;
        // controller is assigned first so that the config lambdas, which keep this graph, can
        // reach it whenever they run.
        this.stateMachine = StateMachineFactory.create(new Config(this));
    }

    /** Declares the initial state and the transitions of every state. */
    public static final class Config extends Lambda implements Function1 {
        /**
         * Back-reference that the per-state lambdas follow as owner.graph.
         */
        public final StateGraph graph;

        public Config(StateGraph graph) {
            super(1);
            this.graph = graph;
        }

        @Override
        public Object invoke(Object receiver) {
            // Any receiver other than a StateMachineBuilder fails here with ClassCastException.
            StateMachineBuilder builder = (StateMachineBuilder) receiver;
            builder.initialState = StateGraph.State.Idle.INSTANCE;
            // Idle uses a shared singleton because its targets never touch the dispatcher; the
            // other states get a fresh lambda holding this config.
            builder.addState(StateGraph.State.Idle.INSTANCE, StateGraphConfig.INSTANCE);
            // Hidden: Hide goes to Idle, Load goes to Waiting, and Show goes to Waiting or Hidden
            // depending on dispatchNext.
            builder.addState(StateGraph.State.Hidden.INSTANCE, new ShowingConfig(this));
            // Waiting: Timeout and Load dismiss the current popup and then go to Shown or Waiting;
            // Hide goes to Ready.
            builder.addState(StateGraph.State.Waiting.INSTANCE, new ReadyConfig(this));
            builder.addState(StateGraph.State.Ready.INSTANCE, new IdleStateSetup(this));
            builder.addState(StateGraph.State.Shown.INSTANCE, new WaitingStateSetup(this));
            return Unit.INSTANCE;
        }
    }

    /**
     * None of these markers overrides equals, so a freshly constructed one is not equal to its
     * INSTANCE.
     */
    public abstract static class State {
        public static final class Idle extends StateGraph.State {
            public static final StateGraph.State.Idle INSTANCE = new StateGraph.State.Idle();

            public Idle() {
            }
        }

        public static final class Ready extends StateGraph.State {
            public static final StateGraph.State.Ready INSTANCE = new StateGraph.State.Ready();

            public Ready() {
            }
        }

        public static final class Shown extends StateGraph.State {
            public static final StateGraph.State.Shown INSTANCE = new StateGraph.State.Shown();

            public Shown() {
            }
        }

        public static final class Hidden extends StateGraph.State {
            public static final StateGraph.State.Hidden INSTANCE = new StateGraph.State.Hidden();

            public Hidden() {
            }
        }

        public static final class Waiting extends StateGraph.State {
            public static final StateGraph.State.Waiting INSTANCE = new StateGraph.State.Waiting();

            public Waiting() {
            }
        }

        public State() {
        }
    }

    public abstract static class Event {
        public static final class Start extends StateGraph.Event {
            public static final StateGraph.Event.Start INSTANCE = new StateGraph.Event.Start();

            public Start() {
            }
        }

        public static final class Hide extends StateGraph.Event {
            public static final StateGraph.Event.Hide INSTANCE = new StateGraph.Event.Hide();

            public Hide() {
            }
        }

        public static final class Dismiss extends StateGraph.Event {
            public static final StateGraph.Event.Dismiss INSTANCE = new StateGraph.Event.Dismiss();

            public Dismiss() {
            }
        }

        public static final class Show extends StateGraph.Event {
            public static final StateGraph.Event.Show INSTANCE = new StateGraph.Event.Show();

            public Show() {
            }
        }

        public static final class Timeout extends StateGraph.Event {
            public static final StateGraph.Event.Timeout INSTANCE = new StateGraph.Event.Timeout();

            public Timeout() {
            }
        }

        public static final class Load extends StateGraph.Event {
            public static final StateGraph.Event.Load INSTANCE = new StateGraph.Event.Load();

            public Load() {
            }
        }

        public Event() {
        }
    }
}
