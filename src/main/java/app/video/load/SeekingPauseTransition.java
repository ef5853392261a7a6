/*
 * Handles a PauseEvent in SeekingState: the builder's transition moves the machine to
 * LoadingState, not PausedState, and is tagged with a Seeking-to-Loading StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekingPauseTransition extends Lambda<Object> implements Function2<VideoState.SeekingState, VideoEvent.PauseEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.SeekingState seekingState, VideoEvent.PauseEvent pauseEvent) {
        return builder.transition(
            seekingState,
            VideoState.LoadingState.INSTANCE,
            new StateChange(VideoState.SeekingState.INSTANCE, VideoState.LoadingState.INSTANCE)
        );
    }

    public SeekingPauseTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches invoke's state and event; the pause event is not read.
        super(2);
        this.builder = builder;
    }
}
