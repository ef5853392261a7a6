/*
 * Handles a further SeekEvent while in SeekingState by returning the builder's transition to
 * BufferingState, with a Seeking-to-Buffering StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekingBufferingTransition extends Lambda<Object> implements Function2<VideoState.SeekingState, VideoEvent.SeekEvent, Object> {
    /**
     * Sub-builder of the Seeking state table, which SeekingStateSetup passes in.
     */
    public final StateMachine.Builder.MachineBuilder builder;
    @Override
    public Object invoke(VideoState.SeekingState seekingState, VideoEvent.SeekEvent seekEvent) {
        return builder.transition(
            seekingState,
            VideoState.BufferingState.INSTANCE,
            new StateChange(VideoState.SeekingState.INSTANCE, VideoState.BufferingState.INSTANCE)
        );
    }

    public SeekingBufferingTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
