package app.main.feature.solution.detail.record;

import app.media.player.video.api.impl.PlayerTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, per video, where the user stopped watching (position and duration in ms) when
 * playback pauses or completes, so a page can resume or show the progress later.
 */
public class VideoProgressRecorder {
    /** Video id to {position, duration} of the last stop. */
    public final Map<String, long[]> lastStops = new ConcurrentHashMap<>();

    public void onVideoStop(String videoId, Object listener, PlayerTask playerTask) {
        if (videoId == null || playerTask == null) {
            return;
        }
        long duration = playerTask.getDuration();
        long position = playerTask.isCompleted() ? duration : playerTask.getCurrentPosition();
        lastStops.put(videoId, new long[]{position, duration});
    }
}
