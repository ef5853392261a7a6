/*
 * Handles a LoadEvent while in StoppedState by moving the machine to SeekingState through the
 * captured builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoppedLoadTransition extends Lambda implements Function2 {
    public final MachineBuilder machine;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        VideoState.StoppedState receiver = (VideoState.StoppedState) obj;
        VideoEvent.LoadEvent it = (VideoEvent.LoadEvent) obj2;
        // Example: after PausedSeekTransition puts the machine in Stopped, a LoadEvent here yields
        // StateChange(StoppedState, SeekingState).
        return this.machine.transition(receiver, VideoState.SeekingState.INSTANCE, new StateChange(VideoState.StoppedState.INSTANCE, VideoState.SeekingState.INSTANCE));
    }

    public StoppedLoadTransition(MachineBuilder machineBuilder) {
        super(2);
        this.machine = machineBuilder;
    }
}
