/*
 * Assembles the state table for StateMachineOption: addState runs a setup function on a fresh
 * StateBuilder and stores a copy of its transitions under that state.
 */
package app.popup.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateMachineBuilder<STATE, EVENT> {

    public STATE initialState;
    public final Map<STATE, StateInfo<STATE, EVENT>> states = new LinkedHashMap<>();

    public final void addState(STATE state, Function1<? super StateBuilder<STATE, EVENT>, Unit> init) {
        // Each state may be added once; a second addState for the same state throws
        // IllegalAccessException, which rethrow keeps unchecked at compile time.
        if (this.states.containsKey(state)) {
            throw rethrow(new IllegalAccessException("map already contain key: " + state));
        } else {
            StateBuilder<STATE, EVENT> builder = new StateBuilder<>(state);
            ((Function1) init).invoke(builder);
            Map transitions = new LinkedHashMap<>();
            transitions.putAll(builder.transitions);
            StateInfo stateInfo = new StateInfo<>(builder.initialState, transitions);
            this.states.put(state, stateInfo);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original exception is thrown unchanged.
        throw (T) thrown;
    }
}
