/*
 * Collects one state's outgoing transitions keyed by event. A LinkedHashMap keeps insertion order,
 * and adding the same event twice keeps only the later transition. initialState is the state being
 * configured.
 */
package app.popup.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class StateBuilder<STATE, EVENT> {

    public final STATE initialState;
    public final Map<EVENT, Transition<STATE, EVENT>> transitions;

    public final void addTransition(EVENT event, Function0<? extends STATE> toState) {
        Transition transition = new Transition<>(event, toState);
        this.transitions.put(event, transition);
    }

    public StateBuilder(STATE initialState) {
        this.initialState = initialState;
        this.transitions = new LinkedHashMap<>();
    }
}
