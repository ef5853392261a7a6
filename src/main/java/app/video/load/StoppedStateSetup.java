/*
 * Fills the StoppedState table of the video load machine with four handlers keyed by event type:
 * LoadEvent, StopEvent, ReadyEvent (to PreparedState) and ErrorEvent (to CompletedState). Every
 * handler gets the same sub-builder, so its transition is built by this table.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoppedStateSetup extends Lambda<Unit> implements Function1<StateMachine.Builder.MachineBuilder, Unit> {
    /**
     * Single shared instance, invoked by the machine configurator for the StoppedState entry.
     */
    public static final StoppedStateSetup INSTANCE = new StoppedStateSetup();

    @Override
    public Unit invoke(StateMachine.Builder.MachineBuilder builder) {
        // 加载
        StoppedLoadTransition loadTransition = new StoppedLoadTransition(builder);
        // A matcher built from the event class is the key, and the StateHandler wrapping the
        // handler is the value.
        StateMachine.Matcher loadMatcher = StateMachine.Matcher.Companion.any(VideoEvent.LoadEvent.class);
        builder.definition.getTransitions().put(loadMatcher, new StateHandler(loadTransition));
        // 中断停止
        StoppedStopTransition stopTransition = new StoppedStopTransition(builder);
        StateMachine.Matcher stopMatcher = StateMachine.Matcher.Companion.any(VideoEvent.StopEvent.class);
        builder.definition.getTransitions().put(stopMatcher, new StateHandler(stopTransition));
        StoppedReadyTransition readyTransition = new StoppedReadyTransition(builder);
        StateMachine.Matcher readyMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        builder.definition.getTransitions().put(readyMatcher, new StateHandler(readyTransition));
        StoppedCompletedTransition errorTransition = new StoppedCompletedTransition(builder);
        StateMachine.Matcher errorMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        builder.definition.getTransitions().put(errorMatcher, new StateHandler(errorTransition));
        // Unit result; the only effect is the four entries added to the builder's definition.
        return Unit.INSTANCE;
    }

    public StoppedStateSetup() {
        super(1);
    }
}
