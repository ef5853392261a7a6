/*
 * Handles an ErrorEvent in ResolutionState by returning the builder's transition to
 * CompletedState, with a Resolution-to-Completed StateChange attached as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResolutionCompletedTransition extends Lambda<Object> implements Function2<VideoState.ResolutionState, VideoEvent.ErrorEvent, Object> {
    /**
     * Builder of the ResolutionState table, stored at construction and used by each invoke.
     */
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.ResolutionState resolutionState, VideoEvent.ErrorEvent errorEvent) {
        return builder.transition(
            resolutionState,
            VideoState.CompletedState.INSTANCE,
            new StateChange(VideoState.ResolutionState.INSTANCE, VideoState.CompletedState.INSTANCE)
        );
    }
    public ResolutionCompletedTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
