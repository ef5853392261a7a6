/*
 * The eleven states of the video load machine, each a data-free nested subclass with a shared
 * INSTANCE. VideoLoadStateMachine registers a handler table for every one and starts in
 * PreparedState, and the transition handlers name these singletons in the StateChange they attach.
 */
package app.video.load;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoState {
    public static final class PreparedState extends VideoState {
        /**
         * The machine's starting state; the configurator sets builder.initialState to this
         * instance.
         */
        public static final PreparedState INSTANCE = new PreparedState();

        public PreparedState() {
            super(null);
        }
    }

    public static final class StoppedState extends VideoState {
        public static final StoppedState INSTANCE = new StoppedState();

        public StoppedState() {
            super(null);
        }
    }

    public static final class SeekingState extends VideoState {
        public static final SeekingState INSTANCE = new SeekingState();

        public SeekingState() {
            super(null);
        }
    }

    public static final class LoadingState extends VideoState {
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    public static final class IdleState extends VideoState {
        /**
         * Neither this state nor any other overrides equals, so two VideoState objects compare
         * equal only when they are the same object; StateChange equality therefore relies on the
         * INSTANCE constants.
         */
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(null);
        }
    }

    public static final class CompletedState extends VideoState {
        public static final CompletedState INSTANCE = new CompletedState();

        public CompletedState() {
            super(null);
        }
    }

    public static final class ResolutionState extends VideoState {
        public static final ResolutionState INSTANCE = new ResolutionState();

        public ResolutionState() {
            super(null);
        }
    }

    public static final class ReleasedState extends VideoState {
        public static final ReleasedState INSTANCE = new ReleasedState();

        public ReleasedState() {
            super(null);
        }
    }

    /**
     * Target of the seek handlers from Idle and Seeking, and source of the Ready, Play and Error
     * handlers.
     */
    public static final class BufferingState extends VideoState {
        public static final BufferingState INSTANCE = new BufferingState();

        public BufferingState() {
            super(null);
        }
    }

    public static final class PlayingState extends VideoState {
        public static final PlayingState INSTANCE = new PlayingState();

        public PlayingState() {
            super(null);
        }
    }

    public static final class PausedState extends VideoState {
        public static final PausedState INSTANCE = new PausedState();

        public PausedState() {
            super(null);
        }
    }

    /**
     * The marker argument is ignored; every nested state passes null.
     */
    public VideoState(DefaultConstructorMarker marker) {
    }
}
