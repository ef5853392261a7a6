/*
 * Fills the LoadingState table of the video load machine with two handlers keyed by event type:
 * ReadyEvent moves the machine to PreparedState and PlayEvent moves it to PlayingState.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateSetup extends Lambda<Unit>
    implements Function1<StateMachine.Builder.MachineBuilder, Unit> {
    /**
     * Single shared instance, used when the machine is configured.
     */
    public static final LoadingStateSetup INSTANCE = new LoadingStateSetup();

    @Override
    public Unit invoke(StateMachine.Builder.MachineBuilder builder) {
        // Each handler keeps this same builder, so its transition is built by the table it is
        // registered in.
        LoadingReadyTransition readyTransition = new LoadingReadyTransition(builder);
        StateMachine.Matcher readyMatcher = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        builder.definition.getTransitions().put(readyMatcher, new StateHandler(readyTransition));
        LoadingPlayTransition playTransition = new LoadingPlayTransition(builder);
        StateMachine.Matcher playMatcher = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        builder.definition.getTransitions().put(playMatcher, new StateHandler(playTransition));
        return Unit.INSTANCE;
    }

    public LoadingStateSetup() {
        super(1);
    }
}
