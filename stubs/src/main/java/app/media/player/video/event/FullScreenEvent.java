/*
 * Stand-in for the maker's video player UI SDK: the full-screen change event (type 300).
 */
package app.media.player.video.event;

/** Sent to the layers when the player enters or leaves full screen. */
public class FullScreenEvent extends VideoEvent {
    public final boolean fullScreen;

    public FullScreenEvent(boolean fullScreen) {
        super(300, fullScreen);
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Same as isFullScreen(), for the layers that spell it fullscreen. */
    public boolean getFullscreen() {
        return fullScreen;
    }
}
