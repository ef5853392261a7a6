/*
 * Handles a SeekEvent in IdleState: the builder's transition moves the machine to BufferingState,
 * tagged with an Idle-to-Buffering StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IdleSeekTransition extends Lambda<Object> implements Function2<VideoState.IdleState, VideoEvent.SeekEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.IdleState idleState, VideoEvent.SeekEvent seekEvent) {
        // The passed state goes to the builder as the source, while the StateChange uses the
        // singleton constants for both ends.
        return builder.transition(
            idleState,
            VideoState.BufferingState.INSTANCE,
            new StateChange(VideoState.IdleState.INSTANCE, VideoState.BufferingState.INSTANCE)
        );
    }

    public IdleSeekTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
