/*
 * Stand-in for the maker's video player UI SDK: the playback settings of a play entity.
 */
package app.media.player.video.settings;

import com.ss.ttvideoengine.Resolution;

/** The resolution to start at, and whether the player may switch it by itself. */
public class PlaybackSettings {
    private Resolution resolution;
    private boolean enabled;

    public static PlaybackSettings create() {
        return new PlaybackSettings();
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
