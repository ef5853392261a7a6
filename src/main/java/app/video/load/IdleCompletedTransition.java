/*
 * Handles an ErrorEvent in IdleState, returning the builder's transition to CompletedState with an
 * Idle-to-Completed StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IdleCompletedTransition extends Lambda<Object> implements Function2<VideoState.IdleState, VideoEvent.ErrorEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.IdleState idleState, VideoEvent.ErrorEvent errorEvent) {
        return builder.transition(
            idleState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.IdleState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }

    public IdleCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches invoke's state and event; the error event carries no data and is not
        // read.
        super(2);
        this.builder = builder;
    }
}
