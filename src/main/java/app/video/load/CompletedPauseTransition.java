package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles PauseEvent in CompletedState by moving to ResolutionState. Listeners receive Completed
 * -> Resolution.
 */
public final class CompletedPauseTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.CompletedState receiver = (VideoState.CompletedState) obj;
        VideoEvent.PauseEvent it = (VideoEvent.PauseEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.ResolutionState.instance, new StateChange(VideoState.CompletedState.instance, VideoState.ResolutionState.instance));
    }

    public CompletedPauseTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
