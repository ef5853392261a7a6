package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the PausedState handlers for five events: Seek -> Stopped, Pause -> Loading, Error ->
 * Completed, Ready -> Prepared and Resolution -> Playing.
 */
public final class PausedStateRegistrar extends Lambda implements Function1 {
    public static final PausedStateRegistrar INSTANCE = new PausedStateRegistrar();

    public PausedStateRegistrar() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // Each transition captures this builder, and each handler is keyed only by its event
        // class. PlayEvent, StopEvent and LoadEvent get no Paused handler here.
        PausedSeekTransition pausedSeekTransition = new PausedSeekTransition(receiver);
        EventKey pausedSeekKey = EventKey.Factory.of(VideoEvent.SeekEvent.class);
        receiver.registry.map().put(pausedSeekKey, new StateHandler(pausedSeekTransition));
        PausedPauseTransition pausedPauseTransition = new PausedPauseTransition(receiver);
        EventKey pausedPauseKey = EventKey.Factory.of(VideoEvent.PauseEvent.class);
        receiver.registry.map().put(pausedPauseKey, new StateHandler(pausedPauseTransition));
        PausedErrorTransition pausedErrorTransition = new PausedErrorTransition(receiver);
        EventKey pausedErrorKey = EventKey.Factory.of(VideoEvent.ErrorEvent.class);
        receiver.registry.map().put(pausedErrorKey, new StateHandler(pausedErrorTransition));
        PausedReadyTransition pausedReadyTransition = new PausedReadyTransition(receiver);
        EventKey pausedReadyKey = EventKey.Factory.of(VideoEvent.ReadyEvent.class);
        receiver.registry.map().put(pausedReadyKey, new StateHandler(pausedReadyTransition));
        PausedResolutionTransition pausedResolutionTransition = new PausedResolutionTransition(receiver);
        EventKey pausedResolutionKey = EventKey.Factory.of(VideoEvent.ResolutionEvent.class);
        receiver.registry.map().put(pausedResolutionKey, new StateHandler(pausedResolutionTransition));
        return Unit.INSTANCE;
    }
}
