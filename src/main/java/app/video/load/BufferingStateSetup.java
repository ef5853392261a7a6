/*
 * Fills the BufferingState table of the video load machine with three handlers keyed by event
 * type: ReadyEvent goes to PreparedState, PlayEvent to PlayingState, and ErrorEvent to
 * CompletedState. Each handler is built around the same sub-builder it is registered in.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BufferingStateSetup extends Lambda<Unit> implements Function1<StateMachine.Builder.MachineBuilder, Unit> {
    /**
     * One shared instance; the class keeps no fields, so the same object serves every machine the
     * configurator builds.
     */
    public static final BufferingStateSetup INSTANCE = new BufferingStateSetup();

    @Override
    public Unit invoke(StateMachine.Builder.MachineBuilder builder) {
        BufferingReadyTransition readyTransition = new BufferingReadyTransition(builder);
        StateMachine.Matcher readyMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        // The handler is wrapped in a StateHandler and stored under a matcher made from the event
        // class.
        builder.definition.getTransitions().put(readyMatcher, new StateHandler(readyTransition));
        BufferingPlayTransition playTransition = new BufferingPlayTransition(builder);
        StateMachine.Matcher playMatcher = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        builder.definition.getTransitions().put(playMatcher, new StateHandler(playTransition));
        BufferingCompletedTransition errorTransition = new BufferingCompletedTransition(builder);
        StateMachine.Matcher errorMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        builder.definition.getTransitions().put(errorMatcher, new StateHandler(errorTransition));
        return Unit.INSTANCE;
    }

    public BufferingStateSetup() {
        super(1);
    }
}
