package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles ErrorEvent in ReleasedState by moving to CompletedState. Listeners receive Released ->
 * Completed.
 */
public final class ReleasedErrorTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.ReleasedState receiver = (VideoState.ReleasedState) obj;
        VideoEvent.ErrorEvent it = (VideoEvent.ErrorEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.CompletedState.instance, new StateChange(VideoState.ReleasedState.instance, VideoState.CompletedState.instance));
    }

    public ReleasedErrorTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
