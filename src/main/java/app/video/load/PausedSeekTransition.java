/*
 * Handles a SeekEvent while in PausedState by moving the machine to StoppedState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PausedSeekTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.PausedState receiver = (VideoState.PausedState) obj;
        VideoEvent.SeekEvent it = (VideoEvent.SeekEvent) obj2;
        // From StoppedState, StoppedLoadTransition moves on to SeekingState after a LoadEvent, so
        // a seek here passes through Stopped first.
        return this.machine.transition(receiver, VideoState.StoppedState.INSTANCE, new StateChange(VideoState.PausedState.INSTANCE, VideoState.StoppedState.INSTANCE));
    }

    public PausedSeekTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
