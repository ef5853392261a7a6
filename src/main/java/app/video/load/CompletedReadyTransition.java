package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles ReadyEvent in CompletedState by moving to PreparedState. Listeners receive Completed ->
 * Prepared.
 */
public final class CompletedReadyTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.CompletedState receiver = (VideoState.CompletedState) obj;
        VideoEvent.ReadyEvent it = (VideoEvent.ReadyEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.PreparedState.instance, new StateChange(VideoState.CompletedState.instance, VideoState.PreparedState.instance));
    }

    public CompletedReadyTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
