package app.video.load;

import app.player.core.common.statemachine.StateHandler;
import app.player.core.common.statemachine.model.EventKey;
import app.player.core.common.statemachine.model.builder.MachineBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the IdleState handlers for five events: Seek, Error, Pause, Ready and Resolution. The
 * shown targets are Pause -> Loading, Ready -> Prepared and Resolution -> Playing.
 */
public final class RegistrarMultiEvents extends Lambda implements Function1 {
    public static final RegistrarMultiEvents INSTANCE = new RegistrarMultiEvents();

    public RegistrarMultiEvents() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MachineBuilder receiver = (MachineBuilder) obj;
        // Each transition captures this builder, so its transition is added to the machine being
        // configured here.
        IdleSeekTransition idleSeekTransition = new IdleSeekTransition(receiver);
        EventKey idleSeekKey = EventKey.Factory.of(VideoEvent.SeekEvent.class);
        receiver.registry.map().put(idleSeekKey, new StateHandler(idleSeekTransition));
        IdleCompletedTransition idleCompletedTransition = new IdleCompletedTransition(receiver);
        EventKey idleErrorKey = EventKey.Factory.of(VideoEvent.ErrorEvent.class);
        receiver.registry.map().put(idleErrorKey, new StateHandler(idleCompletedTransition));
        IdlePauseTransition idlePauseTransition = new IdlePauseTransition(receiver);
        EventKey idlePauseKey = EventKey.Factory.of(VideoEvent.PauseEvent.class);
        receiver.registry.map().put(idlePauseKey, new StateHandler(idlePauseTransition));
        IdleReadyTransition idleReadyTransition = new IdleReadyTransition(receiver);
        EventKey idleReadyKey = EventKey.Factory.of(VideoEvent.ReadyEvent.class);
        receiver.registry.map().put(idleReadyKey, new StateHandler(idleReadyTransition));
        // Events not listed here, such as PlayEvent, StopEvent or LoadEvent, get no Idle handler
        // from this registrar.
        IdleResolutionTransition idleResolutionTransition = new IdleResolutionTransition(receiver);
        EventKey idleResolutionKey = EventKey.Factory.of(VideoEvent.ResolutionEvent.class);
        receiver.registry.map().put(idleResolutionKey, new StateHandler(idleResolutionTransition));
        return Unit.INSTANCE;
    }
}
