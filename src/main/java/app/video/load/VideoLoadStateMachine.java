/*
 * Wraps a lazily built state machine over VideoState and VideoEvent that tracks video loading. A
 * caller hands each event to handleEvent, which logs the event's class and dispatches it to the
 * inner machine. On first use, InnerMachineFactory builds that machine through createInnerMachine,
 * whose MachineConfigurator sets PreparedState as the start, gives each of the eleven states a
 * handler table filled by its registrar, and adds a transition listener tied to this object.
 * Transitions carry a StateChange side effect naming the old and new state.
 */
package app.video.load;

import com.app.common.utility.statemachine.StateMachine;
import com.bytedance.common.utility.Logger;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class VideoLoadStateMachine {
    // reflection data of the lazily delegated mInnerMachine property
    public static final KProperty[] delegatedProperties;

    static {
        // One entry, at index 0, describes the single lazily delegated member and its getter
        // signature.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoLoadStateMachine.class), "mInnerMachine",
                "getMInnerMachine()Lcom/fenrozo/common/utility/statemachine/StateMachine;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /**
     * Owner given at construction; the configurator passes this whole object, not just the host,
     * to the transition logger.
     */
    public final LoadStateHost host;

    /**
     * Kotlin's lazy uses its synchronized mode by default, so the inner machine is built once, on
     * the first handleEvent, even if threads race for it.
     */
    public final Lazy innerMachine = LazyKt.lazy(new InnerMachineFactory());

    public final void handleEvent(final VideoEvent event) {
        // A null event fails here with NullPointerException before dispatch; a PlayEvent is logged
        // as app.video.load.VideoEvent.PlayEvent, the canonical name of the nested class.
        Logger.i("jdoe-VideoLoadStateMachine", "machine received event " + event.getClass().getCanonicalName());
        ((StateMachine) innerMachine.getValue()).dispatch(event);
    }

    /**
     * Each call builds a new, independent machine; handleEvent only ever uses the one the lazy
     * field created.
     */
    public final StateMachine<VideoState, VideoEvent, StateChange> createInnerMachine() {
        return StateMachine.Builder.build(new MachineConfigurator());
    }

    public VideoLoadStateMachine(LoadStateHost host) {
        this.host = host;
    }

    /**
     * Inner class, so it reaches createInnerMachine on the enclosing object; arity 0 matches the
     * no-argument invoke that the lazy calls.
     */
    private final class InnerMachineFactory extends Lambda<StateMachine<VideoState, VideoEvent, StateChange>> implements Function0<StateMachine<VideoState, VideoEvent, StateChange>> {
        @Override
        public StateMachine<VideoState, VideoEvent, StateChange> invoke() {
            return createInnerMachine();
        }

        InnerMachineFactory() {
            super(0);
        }
    }

    /**
     * Receives the root builder and fills it in place; the Unit result carries nothing.
     */
    private final class MachineConfigurator extends Lambda<Unit> implements Function1<StateMachine.Builder, Unit> {
        @Override
        public Unit invoke(StateMachine.Builder builder) {
            builder.initialState = VideoState.PreparedState.INSTANCE;    //起始状态

            // The same four steps repeat for all eleven states: make a matcher from the state
            // class, create a fresh sub-builder through this root builder, let the state's
            // registrar fill that sub-builder's definition, then store the definition under the
            // matcher.
            StateMachine.Matcher preparedMatcher = StateMachine.Matcher.Companion.any(VideoState.PreparedState.class);
            StateMachine.Builder.MachineBuilder preparedBuilder = builder.new MachineBuilder();
            PreparedStateRegistrar.INSTANCE.invoke(preparedBuilder);
            builder.stateDefinitions.put(preparedMatcher, preparedBuilder.definition);

            StateMachine.Matcher playingMatcher = StateMachine.Matcher.Companion.any(VideoState.PlayingState.class);
            StateMachine.Builder.MachineBuilder playingBuilder = builder.new MachineBuilder();
            PlayingStateRegistrar.INSTANCE.invoke(playingBuilder);
            builder.stateDefinitions.put(playingMatcher, playingBuilder.definition);

            StateMachine.Matcher stoppedMatcher = StateMachine.Matcher.Companion.any(VideoState.StoppedState.class);
            StateMachine.Builder.MachineBuilder stoppedBuilder = builder.new MachineBuilder();
            StoppedStateSetup.INSTANCE.invoke(stoppedBuilder);
            builder.stateDefinitions.put(stoppedMatcher, stoppedBuilder.definition);

            StateMachine.Matcher seekingMatcher = StateMachine.Matcher.Companion.any(VideoState.SeekingState.class);
            StateMachine.Builder.MachineBuilder seekingBuilder = builder.new MachineBuilder();
            SeekingStateSetup.INSTANCE.invoke(seekingBuilder);
            builder.stateDefinitions.put(seekingMatcher, seekingBuilder.definition);

            StateMachine.Matcher loadingMatcher = StateMachine.Matcher.Companion.any(VideoState.LoadingState.class);
            StateMachine.Builder.MachineBuilder loadingBuilder = builder.new MachineBuilder();
            LoadingStateSetup.INSTANCE.invoke(loadingBuilder);
            builder.stateDefinitions.put(loadingMatcher, loadingBuilder.definition);

            StateMachine.Matcher idleMatcher = StateMachine.Matcher.Companion.any(VideoState.IdleState.class);
            StateMachine.Builder.MachineBuilder idleBuilder = builder.new MachineBuilder();
            // The IdleState table is filled by RegistrarMultiEvents rather than by a registrar
            // named after the state.
            RegistrarMultiEvents.INSTANCE.invoke(idleBuilder);
            builder.stateDefinitions.put(idleMatcher, idleBuilder.definition);

            StateMachine.Matcher completedMatcher = StateMachine.Matcher.Companion.any(VideoState.CompletedState.class);
            StateMachine.Builder.MachineBuilder completedBuilder = builder.new MachineBuilder();
            CompletedStateRegistrar.INSTANCE.invoke(completedBuilder);
            builder.stateDefinitions.put(completedMatcher, completedBuilder.definition);

            StateMachine.Matcher pausedMatcher = StateMachine.Matcher.Companion.any(VideoState.PausedState.class);
            StateMachine.Builder.MachineBuilder pausedBuilder = builder.new MachineBuilder();
            PausedStateRegistrar.INSTANCE.invoke(pausedBuilder);
            builder.stateDefinitions.put(pausedMatcher, pausedBuilder.definition);

            StateMachine.Matcher releasedMatcher = StateMachine.Matcher.Companion.any(VideoState.ReleasedState.class);
            StateMachine.Builder.MachineBuilder releasedBuilder = builder.new MachineBuilder();
            ReleasedStateRegistrar.INSTANCE.invoke(releasedBuilder);
            builder.stateDefinitions.put(releasedMatcher, releasedBuilder.definition);

            StateMachine.Matcher bufferingMatcher = StateMachine.Matcher.Companion.any(VideoState.BufferingState.class);
            StateMachine.Builder.MachineBuilder bufferingBuilder = builder.new MachineBuilder();
            BufferingStateSetup.INSTANCE.invoke(bufferingBuilder);
            builder.stateDefinitions.put(bufferingMatcher, bufferingBuilder.definition);

            StateMachine.Matcher resolutionMatcher = StateMachine.Matcher.Companion.any(VideoState.ResolutionState.class);
            StateMachine.Builder.MachineBuilder resolutionBuilder = builder.new MachineBuilder();
            ResolutionStateRegistrar.INSTANCE.invoke(resolutionBuilder);
            builder.stateDefinitions.put(resolutionMatcher, resolutionBuilder.definition);

            // Added after all eleven state tables are stored, and given this machine.
            builder.onTransitionListeners.add(new MachineTransitionLogger(VideoLoadStateMachine.this));
            // Returns Unit; the built machine comes from StateMachine.Builder.build, which
            // received this configurator.
            return Unit.INSTANCE;
        }

        MachineConfigurator() {
            super(1);
        }
    }
}
