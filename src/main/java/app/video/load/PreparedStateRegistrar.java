package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the PreparedState handlers, one for PlayEvent and one for ErrorEvent, each keyed by its
 * event class.
 */
public final class PreparedStateRegistrar extends Lambda implements Function1 {
    public static final PreparedStateRegistrar INSTANCE = new PreparedStateRegistrar();

    public PreparedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        PreparedPlayTransition preparedPlayTransition = new PreparedPlayTransition(receiver);
        // Keys are built from the event class alone. A second registration for PlayEvent in this
        // block would reuse this same key.
        EventKey preparedPlayKey = EventKey.Factory.of(VideoEvent.PlayEvent.class);
        receiver.registry.map().put(preparedPlayKey, new StateHandler(preparedPlayTransition));
        PreparedCompletedTransition preparedCompletedTransition = new PreparedCompletedTransition(receiver);
        EventKey preparedErrorKey = EventKey.Factory.of(VideoEvent.ErrorEvent.class);
        receiver.registry.map().put(preparedErrorKey, new StateHandler(preparedCompletedTransition));
        return Unit.INSTANCE;
    }
}
