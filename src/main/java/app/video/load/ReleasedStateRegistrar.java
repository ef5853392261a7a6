package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ReleasedState handlers: PauseEvent goes to Resolution and ErrorEvent goes to
 * Completed. Other events get no Released handler from this registrar.
 */
public final class ReleasedStateRegistrar extends Lambda implements Function1 {
    public static final ReleasedStateRegistrar INSTANCE = new ReleasedStateRegistrar();

    public ReleasedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // The transitions capture this builder, and each key is derived from the event class
        // alone.
        ReleasedPauseTransition releasedPauseTransition = new ReleasedPauseTransition(receiver);
        EventKey releasedPauseKey = EventKey.Factory.of(VideoEvent.PauseEvent.class);
        receiver.registry.map().put(releasedPauseKey, new StateHandler(releasedPauseTransition));
        ReleasedErrorTransition releasedErrorTransition = new ReleasedErrorTransition(receiver);
        EventKey releasedErrorKey = EventKey.Factory.of(VideoEvent.ErrorEvent.class);
        receiver.registry.map().put(releasedErrorKey, new StateHandler(releasedErrorTransition));
        return Unit.INSTANCE;
    }
}
