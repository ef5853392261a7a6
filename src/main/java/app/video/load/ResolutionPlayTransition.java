/*
 * Handles a PlayEvent in ResolutionState: the builder's transition goes to PlayingState and
 * carries a Resolution-to-Playing StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
        // Arity 2 matches invoke's state and event parameters; the event is not read.
        super(2);
        this.builder = builder;
    }
}
