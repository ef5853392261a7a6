/*
 * Listens to machine events and acts only on transitions. For each TransitionEvent that carries a
 * StateChange, it logs the old and new state class names and passes both states to the owner's
 * host. Any other event, and any transition with a null change, just returns Unit.
 */
package app.video.load;

import com.app.common.utility.statemachine.MachineEvent;
import com.bytedance.common.utility.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MachineTransitionLogger extends Lambda implements Function1 {
    /**
     * The host is read from this owner on every event, so whichever host is set when a transition
     * fires is the one notified.
     */
    public final VideoLoadStateMachine owner;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineEvent machineEvent = (MachineEvent) obj;
        // An event that is not a TransitionEvent becomes null here rather than failing the cast,
        // and the null check below skips it.
        MachineEvent.TransitionEvent transitionEvent = (MachineEvent.TransitionEvent) (!(machineEvent instanceof MachineEvent.TransitionEvent) ? null : machineEvent);
        if (transitionEvent != null) {
            // The change payload must be a StateChange; any other type throws ClassCastException
            // before anything is logged.
            StateChange stateChange = (StateChange) transitionEvent.change;
            if (stateChange != null) {
                // The log line is written first, so it still appears if handleStateChange throws.
                Logger.i("jdoe-VideoLoadStateMachine", "machine transitionn " + stateChange.getOldState().getClass().getCanonicalName() + " -> " + stateChange.getNewState().getClass().getCanonicalName());
                // The host must be a VideoLoadHandler, or the cast in the call below throws
                // ClassCastException after the log line has been written.
                LoadStateHost loadStateHost = this.owner.host;
                VideoState oldState = stateChange.getOldState();
                VideoState newState = stateChange.getNewState();
                ((VideoLoadHandler) loadStateHost).handleStateChange(oldState, newState);
            }
        }
        return Unit.INSTANCE;
    }

    public MachineTransitionLogger(VideoLoadStateMachine owner) {
        super(1);
        this.owner = owner;
    }
}
