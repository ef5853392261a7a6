/*
 * Handles an ErrorEvent in PreparedState, returning the builder's transition to CompletedState
 * with a Prepared-to-Completed StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreparedCompletedTransition extends Lambda<Object> implements Function2<VideoState.PreparedState, VideoEvent.ErrorEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.PreparedState onPreparedState, VideoEvent.ErrorEvent errorEvent) {
        // The incoming state object is passed as the source, while the side effect names
        // PreparedState.INSTANCE.
        return builder.transition(
            onPreparedState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.PreparedState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }

    public PreparedCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
