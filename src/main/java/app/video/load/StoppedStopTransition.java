/*
 * Handles a StopEvent while in StoppedState by moving the machine back to IdleState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoppedStopTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.StoppedState receiver = (VideoState.StoppedState) obj;
        VideoEvent.StopEvent it = (VideoEvent.StopEvent) obj2;
        // Example: Stopped plus a StopEvent yields StateChange(StoppedState, IdleState), after
        // which the Idle handlers registered by RegistrarMultiEvents apply.
        return this.machine.transition(receiver, VideoState.IdleState.INSTANCE, new StateChange(VideoState.StoppedState.INSTANCE, VideoState.IdleState.INSTANCE));
    }

    public StoppedStopTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
