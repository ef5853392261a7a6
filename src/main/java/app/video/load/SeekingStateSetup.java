/*
 * Fills the SeekingState table of the video load machine with five handlers keyed by event type:
 * SeekEvent goes to BufferingState, PauseEvent to LoadingState, ErrorEvent to CompletedState,
 * ReadyEvent to PreparedState and ResolutionEvent to ResolutionState. Each handler wraps the same
 * sub-builder it is stored in, so its transition belongs to this table.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeekingStateSetup extends Lambda<Unit> implements Function1<StateMachine.Builder.MachineBuilder, Unit> {
    /**
     * Shared instance, which the machine configurator invokes once for each machine it builds.
     */
    public static final SeekingStateSetup INSTANCE = new SeekingStateSetup();

    @Override
    public Unit invoke(StateMachine.Builder.MachineBuilder builder) {
        SeekingBufferingTransition seekTransition = new SeekingBufferingTransition(builder);
        StateMachine.Matcher seekMatcher = StateMachine.Matcher.Companion.any(VideoEvent.SeekEvent.class);
        // The same three steps repeat five times: build the handler, make a matcher from the event
        // class, then store the handler, wrapped in a StateHandler, under that matcher.
        builder.definition.getTransitions().put(seekMatcher, new StateHandler(seekTransition));
        SeekingPauseTransition pauseTransition = new SeekingPauseTransition(builder);
        StateMachine.Matcher pauseMatcher = StateMachine.Matcher.Companion.any(VideoEvent.PauseEvent.class);
        builder.definition.getTransitions().put(pauseMatcher, new StateHandler(pauseTransition));
        SeekingCompletedTransition errorTransition = new SeekingCompletedTransition(builder);
        StateMachine.Matcher errorMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        builder.definition.getTransitions().put(errorMatcher, new StateHandler(errorTransition));
        SeekingReadyTransition readyTransition = new SeekingReadyTransition(builder);
        StateMachine.Matcher readyMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        builder.definition.getTransitions().put(readyMatcher, new StateHandler(readyTransition));
        SeekingResolutionTransition resolutionTransition = new SeekingResolutionTransition(builder);
        StateMachine.Matcher resolutionMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ResolutionEvent.class);
        builder.definition.getTransitions().put(resolutionMatcher, new StateHandler(resolutionTransition));
        // Unit result; the table is filled in place through the builder.
        return Unit.INSTANCE;
    }

    public SeekingStateSetup() {
        super(1);
    }
}
