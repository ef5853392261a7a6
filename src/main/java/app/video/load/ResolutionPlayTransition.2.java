package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles PlayEvent in ResolutionState by moving to ReleasedState. Listeners receive Resolution ->
 * Released.
 */
public final class ResolutionPlayTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.ResolutionState receiver = (VideoState.ResolutionState) obj;
        VideoEvent.PlayEvent it = (VideoEvent.PlayEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.ReleasedState.instance, new StateChange(VideoState.ResolutionState.instance, VideoState.ReleasedState.instance));
    }

    public ResolutionPlayTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
