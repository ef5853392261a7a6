/*
 * Immutable input to StateMachine: the starting state and the table from state to StateInfo, with
 * value equality and hashCode over both fields.
 */
package app.popup.manager;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StateMachineOption<STATE, EVENT> {

    public final STATE initState;
    public final Map<STATE, StateInfo<STATE, EVENT>> states;

    public StateMachineOption(STATE initState, Map<STATE, StateInfo<STATE, EVENT>> states) {
        this.initState = initState;
        // The map is kept by reference, so later changes to it reach any machine built from this
        // option.
        this.states = states;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StateMachineOption) {
                StateMachineOption that = (StateMachineOption) other;
                if (Intrinsics.areEqual(this.initState, that.initState) && Intrinsics.areEqual(this.states, that.states)) {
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
        // Same 31-multiplier fold as StateInfo, with nulls counting as 0.
        int result = this.initState != null ? this.initState.hashCode() : 0;
        Map<STATE, StateInfo<STATE, EVENT>> states = this.states;
        result = result * 31 + (states != null ? states.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StateMachineOption(initState=" + this.initState + ", map=" + this.states + ")";
    }
}
