/*
 * Handles a ResolutionEvent while in IdleState by moving the machine to PlayingState.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IdleResolutionTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.IdleState receiver = (VideoState.IdleState) obj;
        VideoEvent.ResolutionEvent it = (VideoEvent.ResolutionEvent) obj2;
        // Example: with the machine in Idle, a ResolutionEvent yields StateChange(IdleState,
        // PlayingState), which MachineTransitionLogger logs and forwards to the host.
        return this.machine.transition(receiver, VideoState.PlayingState.INSTANCE, new StateChange(VideoState.IdleState.INSTANCE, VideoState.PlayingState.INSTANCE));
    }

    public IdleResolutionTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
