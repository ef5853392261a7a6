/*
 * Pairs a state with its map from event to transition, which StateMachine looks up for each event.
 * Value equality and hashCode cover both fields.
 */
package app.popup.manager;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StateInfo<STATE, EVENT> {

    public final STATE state;
    public final Map<EVENT, Transition<STATE, EVENT>> transitions;

    public StateInfo(STATE state, Map<EVENT, Transition<STATE, EVENT>> transitions) {
        this.state = state;
        this.transitions = transitions;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StateInfo) {
                StateInfo that = (StateInfo) other;
                // Map equality compares entries, so insertion order does not matter here.
                if (Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.transitions, that.transitions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        STATE state = this.state;
        // 31 times the state's hash plus the map's hash, with nulls counting as 0.
        int result = (state != null ? state.hashCode() : 0) * 31;
        Map<EVENT, Transition<STATE, EVENT>> transitions = this.transitions;
        return result + (transitions != null ? transitions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StateInfo(state=" + this.state + ", transitionMap=" + this.transitions + ")";
    }
}
