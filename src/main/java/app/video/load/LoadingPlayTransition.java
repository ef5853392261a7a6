/*
 * Handles a PlayEvent in LoadingState by returning the builder's transition to PlayingState, with
 * a Loading-to-Playing StateChange as its side effect.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadingPlayTransition extends Lambda<Object> implements Function2<VideoState.LoadingState, VideoEvent.PlayEvent, Object> {
    /**
     * Sub-builder of the Loading state table, which LoadingStateSetup hands in when it registers
     * this handler.
     */
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.LoadingState asyncLoadingState, VideoEvent.PlayEvent playEvent) {
        return builder.transition(
            asyncLoadingState,
            VideoState.PlayingState.INSTANCE,
            new StateChange(VideoState.LoadingState.INSTANCE, VideoState.PlayingState.INSTANCE)
        );
    }

    public LoadingPlayTransition(StateMachine.Builder.MachineBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
