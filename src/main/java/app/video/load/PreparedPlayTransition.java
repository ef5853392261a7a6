/*
 * Handles a PlayEvent in PreparedState, the machine's starting state: the builder's transition
 * moves to PlayingState with a Prepared-to-Playing StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreparedPlayTransition extends Lambda<Object> implements Function2<VideoState.PreparedState, VideoEvent.PlayEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.PreparedState onPreparedState, VideoEvent.PlayEvent playEvent) {
        return builder.transition(
            onPreparedState,
            VideoState.PlayingState.INSTANCE,
            new StateChange(VideoState.PreparedState.INSTANCE, VideoState.PlayingState.INSTANCE)
        );
    }

    public PreparedPlayTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches invoke's state and event; the play event is never read.
        super(2);
        this.builder = builder;
    }
}
