/*
 * Immutable value pairing an event with a lambda that produces the next state when invoked.
 * Equality and hash use both fields and tolerate nulls. Two transitions therefore match only when
 * their events are equal and they hold equal targets, which for Lambda objects means the same
 * instance.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Transition<STATE, EVENT> {

    public final EVENT event;

    public final Function0<STATE> toState;

    public Transition(EVENT event, Function0<? extends STATE> toState) {
        this.event = event;
        // The unchecked cast holds for reading, since a supplier of a STATE subtype also supplies
        // STATE.
        this.toState = (Function0<STATE>) toState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Transition)) {
            return false;
        }

        return Intrinsics.areEqual(this.event, ((Transition<?, ?>) obj).event)
                && Intrinsics.areEqual(this.toState, ((Transition<?, ?>) obj).toState);
    }

    @Override
    public int hashCode() {
        int result = event != null ? event.hashCode() : 0;
        result = 31 * result + (toState != null ? toState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Transition" + "(event=" + event + ", toState=" + toState + ")";
    }
}
