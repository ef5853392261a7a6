/*
 * Handles an ErrorEvent in StoppedState by returning the builder's transition to CompletedState,
 * with a Stopped-to-Completed StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoppedCompletedTransition extends Lambda<Object> implements Function2<VideoState.StoppedState, VideoEvent.ErrorEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.StoppedState asyncLoadingState, VideoEvent.ErrorEvent errorEvent) {
        // The passed state is the transition source; the StateChange uses the two singleton
        // constants.
        return builder.transition(
            asyncLoadingState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.StoppedState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }

    public StoppedCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
