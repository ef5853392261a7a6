package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles SeekEvent in PausedState by moving to StoppedState. Listeners receive Paused -> Stopped.
 */
public final class PausedSeekTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.PausedState receiver = (VideoState.PausedState) obj;
        VideoEvent.SeekEvent it = (VideoEvent.SeekEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.StoppedState.instance, new StateChange(VideoState.PausedState.instance, VideoState.StoppedState.instance));
    }

    public PausedSeekTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
