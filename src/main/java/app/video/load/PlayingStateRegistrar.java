package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the PlayingState handlers. Each handler is keyed by the EventKey of its event class, so
 * the event class picks the handler and the handler's name does not.
 */
public final class PlayingStateRegistrar extends Lambda implements Function1 {
    public static final PlayingStateRegistrar INSTANCE = new PlayingStateRegistrar();

    public PlayingStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // Every transition captures this same builder, so each one adds its transition to the
        // machine that registered it.
        PlayingPauseTransition playingPauseTransition = new PlayingPauseTransition(receiver);
        EventKey playKey = EventKey.Factory.of(VideoEvent.PlayEvent.class);
        receiver.registry.map().put(playKey, new StateHandler(playingPauseTransition));
        PlayingCompletedTransition playingCompletedTransition = new PlayingCompletedTransition(receiver);
        // ErrorEvent is bound to PlayingCompletedTransition, and ReadyEvent to
        // PlayingReadyTransition (Playing -> Prepared).
        EventKey errorKey = EventKey.Factory.of(VideoEvent.ErrorEvent.class);
        receiver.registry.map().put(errorKey, new StateHandler(playingCompletedTransition));
        PlayingReadyTransition playingReadyTransition = new PlayingReadyTransition(receiver);
        EventKey readyKey = EventKey.Factory.of(VideoEvent.ReadyEvent.class);
        receiver.registry.map().put(readyKey, new StateHandler(playingReadyTransition));
        return Unit.INSTANCE;
    }
}
