/*
 * Handles a ResolutionEvent in SeekingState: the builder's transition moves the machine to
 * ResolutionState and carries a Seeking-to-Resolution StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekingResolutionTransition extends Lambda<Object> implements Function2<VideoState.SeekingState, VideoEvent.ResolutionEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.SeekingState seekingState, VideoEvent.ResolutionEvent resolutionSwitchingEvent) {
        // Only the event's type selects this handler; the resolution event object itself is never
        // read here.
        return builder.transition(
            seekingState,
            VideoState.ResolutionState.INSTANCE,
            new StateChange(VideoState.SeekingState.INSTANCE, VideoState.ResolutionState.INSTANCE)
        );
    }

    public SeekingResolutionTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
