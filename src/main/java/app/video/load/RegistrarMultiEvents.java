/*
 * Registers five handlers on the given builder, each keyed by one event class: SeekEvent,
 * ErrorEvent, PauseEvent, ReadyEvent and ResolutionEvent, all using Idle transitions. The shown
 * ones move Idle to Loading on PauseEvent, to Prepared on ReadyEvent and to Playing on
 * ResolutionEvent. Every handler keeps the builder, so its transition call reaches the machine
 * being built.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateHandler;
import com.app.common.utility.statemachine.StateMachine;
import com.app.common.utility.statemachine.StateMachine.Builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegistrarMultiEvents extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the registrar keeps no state.
     */
    public static final RegistrarMultiEvents INSTANCE = new RegistrarMultiEvents();

    public RegistrarMultiEvents() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // IdleSeekTransition and IdleCompletedTransition get the same builder and are keyed by
        // SeekEvent and ErrorEvent respectively.
        IdleSeekTransition idleSeekTransition = new IdleSeekTransition(receiver);
        StateMachine.Matcher idleSeekKey = StateMachine.Matcher.Companion.any(VideoEvent.SeekEvent.class);
        receiver.definition.getTransitions().put(idleSeekKey, new StateHandler(idleSeekTransition));
        IdleCompletedTransition idleCompletedTransition = new IdleCompletedTransition(receiver);
        StateMachine.Matcher idleErrorKey = StateMachine.Matcher.Companion.any(VideoEvent.ErrorEvent.class);
        receiver.definition.getTransitions().put(idleErrorKey, new StateHandler(idleCompletedTransition));
        // These handlers cast their first argument to IdleState, so dispatching one of them from
        // any other state throws ClassCastException.
        IdlePauseTransition idlePauseTransition = new IdlePauseTransition(receiver);
        StateMachine.Matcher idlePauseKey = StateMachine.Matcher.Companion.any(VideoEvent.PauseEvent.class);
        receiver.definition.getTransitions().put(idlePauseKey, new StateHandler(idlePauseTransition));
        IdleReadyTransition idleReadyTransition = new IdleReadyTransition(receiver);
        StateMachine.Matcher idleReadyKey = StateMachine.Matcher.Companion.any(VideoEvent.ReadyEvent.class);
        receiver.definition.getTransitions().put(idleReadyKey, new StateHandler(idleReadyTransition));
        IdleResolutionTransition idleResolutionTransition = new IdleResolutionTransition(receiver);
        StateMachine.Matcher idleResolutionKey = StateMachine.Matcher.Companion.any(VideoEvent.ResolutionEvent.class);
        receiver.definition.getTransitions().put(idleResolutionKey, new StateHandler(idleResolutionTransition));
        // Unit only satisfies Function1; the effect is the five entries added to the builder.
        return Unit.INSTANCE;
    }
}
