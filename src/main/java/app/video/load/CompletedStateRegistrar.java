package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the CompletedState handlers: ReadyEvent goes to Prepared and PauseEvent goes to
 * Resolution. Unlike the Playing and Paused registrars, no ErrorEvent handler is registered here.
 */
public final class CompletedStateRegistrar extends Lambda implements Function1 {
    public static final CompletedStateRegistrar INSTANCE = new CompletedStateRegistrar();

    public CompletedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // The transition captures this builder so that its transition lands in the same machine.
        CompletedReadyTransition completedReadyTransition = new CompletedReadyTransition(receiver);
        EventKey completedReadyKey = EventKey.Factory.of(VideoEvent.ReadyEvent.class);
        receiver.registry.map().put(completedReadyKey, new StateHandler(completedReadyTransition));
        CompletedPauseTransition completedPauseTransition = new CompletedPauseTransition(receiver);
        EventKey completedPauseKey = EventKey.Factory.of(VideoEvent.PauseEvent.class);
        receiver.registry.map().put(completedPauseKey, new StateHandler(completedPauseTransition));
        return Unit.INSTANCE;
    }
}
