/*
 * Handles a ReadyEvent in BufferingState: the builder's transition moves the machine to
 * PreparedState and carries a Buffering-to-Prepared StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BufferingReadyTransition extends Lambda<Object> implements Function2<VideoState.BufferingState, VideoEvent.ReadyEvent, Object> {
    /**
     * Builder of the Buffering state table, set once in the constructor and used by every invoke.
     */
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.BufferingState bufferingState, VideoEvent.ReadyEvent readyEvent) {
        return builder.transition(
            bufferingState,
            VideoState.PreparedState.INSTANCE,
            new StateChange(VideoState.BufferingState.INSTANCE, VideoState.PreparedState.INSTANCE)
        );
    }

    public BufferingReadyTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
