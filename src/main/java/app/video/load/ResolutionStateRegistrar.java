/*
 * Fills the ResolutionState part of the table on the builder passed to invoke, pairing the
 * PlayEvent and ErrorEvent matchers with ResolutionPlayTransition and
 * ResolutionCompletedTransition.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ResolutionState handlers: PlayEvent moves to Playing and ErrorEvent to Completed.
 * Every other event gets no handler from this registrar.
 */
public final class ResolutionStateRegistrar extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state and works only on
     * the builder it receives.
     */
    public static final ResolutionStateRegistrar INSTANCE = new ResolutionStateRegistrar();

    public ResolutionStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // The handler captures the same builder it is registered on, so its transition call
        // updates this machine.
        ResolutionPlayTransition resolutionPlayTransition = new ResolutionPlayTransition(receiver);
        StateMachine.Matcher resolutionPlayKey = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        receiver.definition.getTransitions().put(resolutionPlayKey, new StateHandler(resolutionPlayTransition));
        // The ErrorEvent key selects ResolutionCompletedTransition; rerouting errors means
        // changing this matcher, not the handler name.
        ResolutionCompletedTransition resolutionCompletedTransition = new ResolutionCompletedTransition(receiver);
        StateMachine.Matcher resolutionErrorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(resolutionErrorKey, new StateHandler(resolutionCompletedTransition));
        // Unit only satisfies Function1; the real output is the two entries written to
        // receiver.definition.
        return Unit.INSTANCE;
    }
}
