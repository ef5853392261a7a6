/*
 * Fills the CompletedState transition table on the builder it is given. ReadyEvent moves the
 * machine to PreparedState and PauseEvent moves it to ResolutionState. Each handler keeps that
 * same builder, so its later transition call reaches the machine being built.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompletedStateRegistrar extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the registrar holds no state and works only on the
     * builder passed to invoke.
     */
    public static final CompletedStateRegistrar INSTANCE = new CompletedStateRegistrar();

    public CompletedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        CompletedReadyTransition completedReadyTransition = new CompletedReadyTransition(receiver);
        StateMachine.Matcher completedReadyKey = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        // The handler is stored in the builder's transitions table under the matcher for its own
        // event class, so its event cast succeeds when that key dispatches it.
        receiver.definition.getTransitions().put(completedReadyKey, new StateHandler(completedReadyTransition));
        CompletedPauseTransition completedPauseTransition = new CompletedPauseTransition(receiver);
        StateMachine.Matcher completedPauseKey = StateMachine.Matcher.Companion.any(VideoEvent.PauseEvent.class);
        receiver.definition.getTransitions().put(completedPauseKey, new StateHandler(completedPauseTransition));
        // Unit is returned only to satisfy Function1; the real effect is the change to
        // receiver.definition.
        return Unit.INSTANCE;
    }
}
