/*
 * Registers two PreparedState handlers on the given builder: PlayEvent runs PreparedPlayTransition
 * and ErrorEvent runs PreparedCompletedTransition. Events of any other class get no handler from
 * this registrar.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreparedStateRegistrar extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state.
     */
    public static final PreparedStateRegistrar INSTANCE = new PreparedStateRegistrar();

    public PreparedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        PreparedPlayTransition preparedPlayTransition = new PreparedPlayTransition(receiver);
        StateMachine.Matcher preparedPlayKey = StateMachine.Matcher.Companion.any(VideoEvent.PlayEvent.class);
        receiver.definition.getTransitions().put(preparedPlayKey, new StateHandler(preparedPlayTransition));
        // The ErrorEvent matcher selects the handler named for Completed, so a maintainer must
        // change the key, not the handler name, to reroute errors.
        PreparedCompletedTransition preparedCompletedTransition = new PreparedCompletedTransition(receiver);
        StateMachine.Matcher preparedErrorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(preparedErrorKey, new StateHandler(preparedCompletedTransition));
        return Unit.INSTANCE;
    }
}
