/*
 * Handles a ReadyEvent while in PlayingState by moving the machine to PreparedState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlayingReadyTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.PlayingState receiver = (VideoState.PlayingState) obj;
        VideoEvent.ReadyEvent it = (VideoEvent.ReadyEvent) obj2;
        // Example: Playing plus a ReadyEvent yields StateChange(PlayingState, PreparedState), and
        // the builder's result is returned to the dispatcher unchanged.
        return this.machine.transition(receiver, VideoState.PreparedState.INSTANCE, new StateChange(VideoState.PlayingState.INSTANCE, VideoState.PreparedState.INSTANCE));
    }

    public PlayingReadyTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
