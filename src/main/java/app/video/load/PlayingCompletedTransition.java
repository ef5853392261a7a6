/*
 * A two-argument function object for the state machine builder: invoke casts its first argument to
 * PlayingState, ignores the second, and returns the builder's transition to CompletedState,
 * carrying a Playing-to-Completed StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * An ErrorEvent while playing ends in CompletedState. Listeners receive Playing -> Completed.
 */
public final class PlayingCompletedTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.PlayingState receiver = (VideoState.PlayingState) obj;
        return this.machine.transition(receiver, VideoState.CompletedState.INSTANCE, new StateChange(VideoState.PlayingState.INSTANCE, VideoState.CompletedState.INSTANCE));
    }

    public PlayingCompletedTransition(MachineBuilder machineBuilder) {
        // The 2 is the function's arity, matching Function2.
        super(2);
        this.machine = machineBuilder;
    }
}
