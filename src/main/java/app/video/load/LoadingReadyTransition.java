/*
 * Handles a ReadyEvent in LoadingState: returns the builder's transition to PreparedState,
 * carrying a Loading-to-Prepared StateChange.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadingReadyTransition extends Lambda<Object> implements Function2<VideoState.LoadingState, VideoEvent.ReadyEvent, Object> {
    public final StateMachine.Builder.MachineBuilder builder;

    @Override
    public Object invoke(VideoState.LoadingState loadingState, VideoEvent.ReadyEvent readyEvent) {
        return builder.transition(  //状态流转
            loadingState,   //之前的状态
            VideoState.PreparedState.INSTANCE,  //新状态
            new StateChange(VideoState.LoadingState.INSTANCE, VideoState.PreparedState.INSTANCE)
        );
    }

    public LoadingReadyTransition(StateMachine.Builder.MachineBuilder builder) {
        // Arity 2 matches the two parameters of invoke; the ready event itself is not read.
        super(2);
        this.builder = builder;
    }
}
