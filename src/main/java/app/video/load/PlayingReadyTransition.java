package app.video.load;

import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles ReadyEvent in PlayingState by moving to PreparedState. The StateChange passed along
 * reports Playing -> Prepared to transition listeners, such as MachineTransitionLogger.
 */
public final class PlayingReadyTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if this handler is ever keyed under another state or
        // event class.
        VideoState.PlayingState receiver = (VideoState.PlayingState) obj;
        VideoEvent.ReadyEvent it = (VideoEvent.ReadyEvent) obj2;
        return this.machine.addTransition(receiver, VideoState.PreparedState.instance, new StateChange(VideoState.PlayingState.instance, VideoState.PreparedState.instance));
    }

    public PlayingReadyTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
