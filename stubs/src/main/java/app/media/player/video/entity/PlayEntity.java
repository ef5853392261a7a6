/*
 * Stand-in for the maker's video player UI SDK: what a player plays (also named PlaybackInfo and f.q.b.u.f.a).
 */
package app.media.player.video.entity;

import com.ss.ttvideoengine.model.VideoModel;

import app.media.player.video.settings.PlaybackSettings;

/** The video a player plays and how: its model, id, cache key, settings and start position (ms). */
public class PlayEntity {
    public VideoModel videoModel;
    public String videoId;
    public String cacheKey;
    public boolean autoRotate;
    public PlaybackSettings playbackSettings;
    /** Whether the player may show its gesture guide for this video. */
    public boolean gestureGuideEnabled = true;
    /** Where the last playback of this entity stopped, in ms. */
    public int lastPlayPosition;
    private long startPosition;

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public long getStartPosition() {
        return startPosition;
    }
}
