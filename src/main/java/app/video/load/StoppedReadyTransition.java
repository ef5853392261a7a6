/*
 * Handles a ReadyEvent in StoppedState: the builder's transition goes to PreparedState and carries
 * a Stopped-to-Prepared StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoppedReadyTransition extends Lambda<Object> implements Function2<VideoState.StoppedState, VideoEvent.ReadyEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.StoppedState stoppedState, VideoEvent.ReadyEvent readyEvent) {
        return builder.transition(
            stoppedState,
            VideoState.PreparedState.INSTANCE,
            new StateChange(VideoState.StoppedState.INSTANCE, VideoState.PreparedState.INSTANCE)
        );
    }

    public StoppedReadyTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches invoke's state and event; the ready event is not read.
        super(2);
        this.builder = builder;
    }
}
