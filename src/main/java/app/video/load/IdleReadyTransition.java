/*
 * Handles a ReadyEvent while in IdleState: the captured builder moves the machine to
 * PreparedState.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IdleReadyTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.IdleState receiver = (VideoState.IdleState) obj;
        VideoEvent.ReadyEvent it = (VideoEvent.ReadyEvent) obj2;
        return this.machine.transition(receiver, VideoState.PreparedState.INSTANCE, new StateChange(VideoState.IdleState.INSTANCE, VideoState.PreparedState.INSTANCE));
    }

    /**
     * Arity 2 tells the Kotlin Lambda base class that invoke takes a state and an event.
     * RegistrarMultiEvents passes the same builder it registers this handler on.
     */
    public IdleReadyTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
