/*
 * Stand-in for the maker's video player UI SDK: the progress event (type 200).
 */
package app.media.player.video.event;

/** Sent to the layers while playing: the position and the duration, in ms. */
public class ProgressEvent extends VideoEvent {
    public final long position;
    public final long duration;

    public ProgressEvent(long position, long duration) {
        super(200, position);
        this.position = position;
        this.duration = duration;
    }
}
