/*
 * Handles a PauseEvent while in IdleState by moving the machine to LoadingState through the
 * builder captured at construction.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IdlePauseTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.IdleState receiver = (VideoState.IdleState) obj;
        VideoEvent.PauseEvent it = (VideoEvent.PauseEvent) obj2;
        // The result of machine.transition is returned unchanged, so whatever the builder produces
        // for Idle -> Loading is what the dispatcher receives.
        return this.machine.transition(receiver, VideoState.LoadingState.INSTANCE, new StateChange(VideoState.IdleState.INSTANCE, VideoState.LoadingState.INSTANCE));
    }

    public IdlePauseTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
