/*
 * Handles a PauseEvent that arrives while the machine is in CompletedState by asking the captured
 * builder to move it to ResolutionState.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CompletedPauseTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.CompletedState receiver = (VideoState.CompletedState) obj;
        VideoEvent.PauseEvent it = (VideoEvent.PauseEvent) obj2;
        // The StateChange names the singleton states, not the receiver, so listeners such as
        // MachineTransitionLogger see Completed -> Resolution whatever instance was passed in.
        return this.machine.transition(receiver, VideoState.ResolutionState.INSTANCE, new StateChange(VideoState.CompletedState.INSTANCE, VideoState.ResolutionState.INSTANCE));
    }

    public CompletedPauseTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
