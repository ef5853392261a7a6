/*
 * Handles a ResolutionEvent while in PausedState by moving the machine to PlayingState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PausedResolutionTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.PausedState receiver = (VideoState.PausedState) obj;
        VideoEvent.ResolutionEvent it = (VideoEvent.ResolutionEvent) obj2;
        // Example: Paused plus a ResolutionEvent yields StateChange(PausedState, PlayingState),
        // which listeners such as MachineTransitionLogger receive.
        return this.machine.transition(receiver, VideoState.PlayingState.INSTANCE, new StateChange(VideoState.PausedState.INSTANCE, VideoState.PlayingState.INSTANCE));
    }

    public PausedResolutionTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
