/*
 * Table-driven state machine: onEvent finds the current state's transition for the event,
 * evaluates its target supplier and stores the result. It then tells every listener the old and
 * new state, in registration order.
 */
package app.popup.manager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StateMachine<STATE, EVENT> {

    public STATE state;
    public final StateMachineOption<STATE, EVENT> option;
    public final List<StateChangeListener<STATE>> listeners;

    public final void onEvent(EVENT event) {
        PopupPresenter.companion.log("onEvent: " + event);
        StateInfo info = this.option.states.get(this.state);
        // An unknown state, or an event with no transition, is ignored without error.
        if (info != null) {
            Transition transition = (Transition) info.transitions.get(event);
            if (transition != null) {
                // The supplier runs before the state changes, so its side effects, such as showing
                // or dismissing a popup, happen while the old state is still current.
                Object nextState = transition.toState.invoke();
                STATE last = this.state;
                this.state = (STATE) nextState;
                PopupPresenter.companion.log("state change from " + last + " to " + nextState);
                // Listeners are told even when the new state equals the old one.
                Iterator<StateChangeListener<STATE>> iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    StateChangeListener<STATE> listener = iterator.next();
                    listener.onStateChanged(last, (STATE) nextState);
                }
            }
        }
    }

    public final void addListener(StateChangeListener<STATE> listener) {
        this.listeners.add(listener);
    }

    public StateMachine(StateMachineOption<STATE, EVENT> option) {
        this.option = option;
        this.state = this.option.initState;
        this.listeners = new ArrayList<>();
    }
}
