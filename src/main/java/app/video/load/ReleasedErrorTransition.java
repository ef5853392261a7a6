/*
 * Handles an ErrorEvent while in ReleasedState by moving the machine to CompletedState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReleasedErrorTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.ReleasedState receiver = (VideoState.ReleasedState) obj;
        VideoEvent.ErrorEvent it = (VideoEvent.ErrorEvent) obj2;
        // Example: Released plus an ErrorEvent yields StateChange(ReleasedState, CompletedState),
        // which MachineTransitionLogger logs and forwards to the host.
        return this.machine.transition(receiver, VideoState.CompletedState.INSTANCE, new StateChange(VideoState.ReleasedState.INSTANCE, VideoState.CompletedState.INSTANCE));
    }

    public ReleasedErrorTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
