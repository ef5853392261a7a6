/*
 * Handles a ReadyEvent in SeekingState by returning the builder's transition to PreparedState,
 * with a Seeking-to-Prepared StateChange attached.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekingReadyTransition extends Lambda<Object> implements Function2<VideoState.SeekingState, VideoEvent.ReadyEvent, Object> {
    /**
     * Builder of the Seeking state table, kept from construction for every invoke.
     */
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.SeekingState seekingState, VideoEvent.ReadyEvent readyEvent) {
        return builder.transition(
            seekingState,
            VideoState.PreparedState.INSTANCE,
            new StateChange(VideoState.SeekingState.INSTANCE, VideoState.PreparedState.INSTANCE)
        );
    }

    public SeekingReadyTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
