/*
 * Handles an ErrorEvent in SeekingState, returning the builder's transition to CompletedState with
 * a Seeking-to-Completed StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekingCompletedTransition extends Lambda<Object> implements Function2<VideoState.SeekingState, VideoEvent.ErrorEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.SeekingState seekingState, VideoEvent.ErrorEvent errorEvent) {
        // The incoming state is the transition source; the StateChange instead uses the two
        // singleton constants.
        return builder.transition(
            seekingState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.SeekingState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }

    public SeekingCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
