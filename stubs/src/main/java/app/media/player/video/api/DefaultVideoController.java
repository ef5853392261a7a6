/*
 * Stand-in for the maker's video player UI SDK: a player's controller, which knows how the player is shown.
 */
package app.media.player.video.api;

/** How a player is shown: inline (in a list or page) or in detail mode (its own detail page). */
public class DefaultVideoController {
    private boolean detailMode;

    public boolean isDetailMode() {
        return detailMode;
    }

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }
}
