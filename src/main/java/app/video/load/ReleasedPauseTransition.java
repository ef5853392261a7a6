/*
 * Handles a PauseEvent while in ReleasedState by moving the machine to ResolutionState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReleasedPauseTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.ReleasedState receiver = (VideoState.ReleasedState) obj;
        VideoEvent.PauseEvent it = (VideoEvent.PauseEvent) obj2;
        // Example: Released plus a PauseEvent yields StateChange(ReleasedState, ResolutionState),
        // the same target CompletedPauseTransition uses from CompletedState.
        return this.machine.transition(receiver, VideoState.ResolutionState.INSTANCE, new StateChange(VideoState.ReleasedState.INSTANCE, VideoState.ResolutionState.INSTANCE));
    }

    public ReleasedPauseTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
