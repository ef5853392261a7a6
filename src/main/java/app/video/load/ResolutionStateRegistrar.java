package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the single ResolutionState handler. Only PlayEvent is bound, and it moves to Playing.
 * Every other event gets no handler from this registrar.
 */
public final class ResolutionStateRegistrar extends Lambda implements Function1 {
    public static final ResolutionStateRegistrar INSTANCE = new ResolutionStateRegistrar();

    public ResolutionStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        ResolutionPlayTransition resolutionPlayTransition = new ResolutionPlayTransition(receiver);
        StateMachine.Matcher resolutionPlayKey = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        receiver.definition.getTransitions().put(resolutionPlayKey, new StateHandler(resolutionPlayTransition));
        return Unit.INSTANCE;
    }
}
