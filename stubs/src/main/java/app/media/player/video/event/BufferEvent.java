/*
 * Stand-in for the maker's video player UI SDK: the buffer update event (type 108).
 */
package app.media.player.video.event;

/** Sent to the layers with how much of the video is buffered, in percent. */
public class BufferEvent extends VideoEvent {
    public final int percent;

    public BufferEvent(int percent) {
        super(108, percent);
        this.percent = percent;
    }
}
