/*
 * Closed family of input events for the video load machine: load, ready, error, stop, play, seek,
 * resolution and pause. Each state table keys its handlers by matchers built from these classes,
 * and no event holds data, so only an event's type selects a transition.
 */
package app.video.load;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoEvent {
    public static final class LoadEvent extends VideoEvent {
        /**
         * Shared instance for dispatch; the public constructor still allows more objects, but they
         * carry nothing distinct.
         */
        public static final LoadEvent INSTANCE = new LoadEvent();

        public LoadEvent() {
            super(null);
        }
    }

    public static final class ReadyEvent extends VideoEvent {
        public static final ReadyEvent INSTANCE = new ReadyEvent();

        public ReadyEvent() {
            super(null);
        }
    }

    public static final class ErrorEvent extends VideoEvent {
        public static final ErrorEvent INSTANCE = new ErrorEvent();

        public ErrorEvent() {
            super(null);
        }
    }

    public static final class StopEvent extends VideoEvent {
        public static final StopEvent INSTANCE = new StopEvent();

        public StopEvent() {
            super(null);
        }
    }

    public static final class PlayEvent extends VideoEvent {
        public static final PlayEvent INSTANCE = new PlayEvent();

        public PlayEvent() {
            super(null);
        }
    }

    public static final class SeekEvent extends VideoEvent {
        public static final SeekEvent INSTANCE = new SeekEvent();

        public SeekEvent() {
            super(null);
        }
    }

    public static final class ResolutionEvent extends VideoEvent {
        public static final ResolutionEvent INSTANCE = new ResolutionEvent();

        public ResolutionEvent() {
            super(null);
        }
    }

    public static final class PauseEvent extends VideoEvent {
        public static final PauseEvent INSTANCE = new PauseEvent();

        public PauseEvent() {
            super(null);
        }
    }

    /**
     * The marker argument is ignored; each nested subclass passes null.
     */
    public VideoEvent(DefaultConstructorMarker marker) {
    }
}
