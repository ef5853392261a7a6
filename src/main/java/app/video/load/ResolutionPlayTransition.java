package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A PlayEvent in ResolutionState moves to PlayingState. The change names ResolutionState.INSTANCE
 * whatever ResolutionState object was current.
 */
public final class ResolutionPlayTransition extends Lambda<Object> implements Function2<VideoState.ResolutionState, VideoEvent.PlayEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.ResolutionState resolutionState, VideoEvent.PlayEvent playEvent) {
        return builder.transition(
            resolutionState,
            VideoState.PlayingState.INSTANCE,
            new StateChange(VideoState.ResolutionState.INSTANCE, VideoState.PlayingState.INSTANCE)
        );
    }

    public ResolutionPlayTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }

    /**
     * Handles PlayEvent in ResolutionState by moving to ReleasedState. Listeners receive Resolution ->
     * Released.
     */
    public static final class ReleasedTransition extends Lambda implements Function2 {
        public final MachineBuilder machine;

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            // Both casts throw ClassCastException if this handler is ever keyed under another state or
            // event class.
            VideoState.ResolutionState receiver = (VideoState.ResolutionState) obj;
            VideoEvent.PlayEvent it = (VideoEvent.PlayEvent) obj2;
            return this.machine.transition(receiver, VideoState.ReleasedState.INSTANCE, new StateChange(VideoState.ResolutionState.INSTANCE, VideoState.ReleasedState.INSTANCE));
        }

        public ReleasedTransition(MachineBuilder machineBuilder) {
            super(2);
            this.machine = machineBuilder;
        }
    }
}
