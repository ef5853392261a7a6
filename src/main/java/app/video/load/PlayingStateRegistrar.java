/*
 * Registers three PlayingState handlers on the builder passed to invoke. PlayEvent runs
 * PlayingPauseTransition, ErrorEvent runs PlayingCompletedTransition, and ReadyEvent moves the
 * machine to PreparedState. Every handler captures the same builder.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the PlayingState handlers. Each handler is keyed by the matcher of its event class, so
 * the event class picks the handler and the handler's name does not.
 */
public final class PlayingStateRegistrar extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state.
     */
    public static final PlayingStateRegistrar INSTANCE = new PlayingStateRegistrar();

    public PlayingStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // PlayingPauseTransition is stored under the PlayEvent matcher, so its event argument has
        // to accept a PlayEvent when the machine dispatches it.
        PlayingPauseTransition playingPauseTransition = new PlayingPauseTransition(receiver);
        StateMachine.Matcher playKey = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        receiver.definition.getTransitions().put(playKey, new StateHandler(playingPauseTransition));
        PlayingCompletedTransition playingCompletedTransition = new PlayingCompletedTransition(receiver);
        StateMachine.Matcher errorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(errorKey, new StateHandler(playingCompletedTransition));
        // PlayingReadyTransition casts to PlayingState and ReadyEvent, matching the ReadyEvent key
        // used here.
        PlayingReadyTransition playingReadyTransition = new PlayingReadyTransition(receiver);
        StateMachine.Matcher readyKey = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        receiver.definition.getTransitions().put(readyKey, new StateHandler(playingReadyTransition));
        // Unit only satisfies Function1; the real output is the three table entries.
        return Unit.INSTANCE;
    }
}
