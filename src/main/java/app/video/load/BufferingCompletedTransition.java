/*
 * Handles an ErrorEvent while the machine is in BufferingState. It returns the builder's
 * transition to CompletedState and attaches a StateChange from Buffering to Completed as the side
 * effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BufferingCompletedTransition extends Lambda<Object> implements Function2<VideoState.BufferingState, VideoEvent.ErrorEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.BufferingState preparedState, VideoEvent.ErrorEvent errorEvent) {
        return builder.transition(
            preparedState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.BufferingState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }

    public BufferingCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches invoke's state and event parameters; the error event itself is never
        // read.
        super(2);
        this.builder = builder;
    }
}
