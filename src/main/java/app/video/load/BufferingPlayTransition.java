/*
 * Handles a PlayEvent in BufferingState by returning the builder's transition to PlayingState,
 * with a Buffering-to-Playing StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BufferingPlayTransition extends Lambda<Object> implements Function2<VideoState.BufferingState, VideoEvent.PlayEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;
    @Override
    public Object invoke(VideoState.BufferingState bufferingState, VideoEvent.PlayEvent playEvent) {
        // The side effect is built from the singleton constants, so it names
        // BufferingState.INSTANCE whatever state object is passed in.
        return builder.transition(
            bufferingState,
            VideoState.PlayingState.INSTANCE,
            new StateChange(VideoState.BufferingState.INSTANCE, VideoState.PlayingState.INSTANCE)
        );
    }

    public BufferingPlayTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
