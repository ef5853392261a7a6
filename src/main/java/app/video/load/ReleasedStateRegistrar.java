/*
 * Registers two ReleasedState handlers on the given builder: PauseEvent moves the machine to
 * ResolutionState and ErrorEvent moves it to CompletedState. Events of any other class get no
 * handler here.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReleasedStateRegistrar extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state.
     */
    public static final ReleasedStateRegistrar INSTANCE = new ReleasedStateRegistrar();

    public ReleasedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // Each handler keeps the builder passed in, so its later transition call acts on the
        // machine this definition belongs to.
        ReleasedPauseTransition releasedPauseTransition = new ReleasedPauseTransition(receiver);
        StateMachine.Matcher releasedPauseKey = StateMachine.Matcher.Companion.any(VideoEvent.PauseEvent.class);
        receiver.definition.getTransitions().put(releasedPauseKey, new StateHandler(releasedPauseTransition));
        ReleasedErrorTransition releasedErrorTransition = new ReleasedErrorTransition(receiver);
        StateMachine.Matcher releasedErrorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(releasedErrorKey, new StateHandler(releasedErrorTransition));
        // Unit only satisfies Function1; the output is the two table entries.
        return Unit.INSTANCE;
    }
}
