/*
 * Fills the PausedState transition table with five handlers, one per event class. SeekEvent goes
 * to Stopped, PauseEvent to Loading, ErrorEvent to Completed, ReadyEvent to Prepared and
 * ResolutionEvent to Playing. Each handler captures the builder passed to invoke, so all five
 * drive the same machine. Events of any other class get no handler from this registrar.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PausedStateRegistrar extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state of its own.
     */
    public static final PausedStateRegistrar INSTANCE = new PausedStateRegistrar();

    public PausedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // Each entry pairs a handler with a matcher for exactly the event type that handler casts
        // to, so dispatch by this key never hands it a mismatched event.
        PausedSeekTransition pausedSeekTransition = new PausedSeekTransition(receiver);
        StateMachine.Matcher pausedSeekKey = StateMachine.Matcher.Companion.any(VideoEvent.SeekEvent.class);
        receiver.definition.getTransitions().put(pausedSeekKey, new StateHandler(pausedSeekTransition));
        PausedPauseTransition pausedPauseTransition = new PausedPauseTransition(receiver);
        StateMachine.Matcher pausedPauseKey = StateMachine.Matcher.Companion.any(VideoEvent.PauseEvent.class);
        receiver.definition.getTransitions().put(pausedPauseKey, new StateHandler(pausedPauseTransition));
        PausedErrorTransition pausedErrorTransition = new PausedErrorTransition(receiver);
        StateMachine.Matcher pausedErrorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(pausedErrorKey, new StateHandler(pausedErrorTransition));
        PausedReadyTransition pausedReadyTransition = new PausedReadyTransition(receiver);
        StateMachine.Matcher pausedReadyKey = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        receiver.definition.getTransitions().put(pausedReadyKey, new StateHandler(pausedReadyTransition));
        PausedResolutionTransition pausedResolutionTransition = new PausedResolutionTransition(receiver);
        StateMachine.Matcher pausedResolutionKey = StateMachine.Matcher.Companion.any(VideoEvent.ResolutionEvent.class);
        receiver.definition.getTransitions().put(pausedResolutionKey, new StateHandler(pausedResolutionTransition));
        // Unit only satisfies Function1; the effect is the five entries added to
        // receiver.definition.
        return Unit.INSTANCE;
    }
}
