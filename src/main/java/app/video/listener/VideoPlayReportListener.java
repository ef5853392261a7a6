/*
 * Contract for reporting a video's play events and play statistics; VideoEventNotifyTask calls
 * reportPlayStats with captured values.
 */
package app.video.listener;

import app.media.player.video.api.PlayerContext;
import com.media.play.core.state.VideoPlayer;
import tracking.page.EventParams;

public interface VideoPlayReportListener {
    void reportPlayEvent(String videoId, VideoPlayer player, PlayerContext playContext);

    void reportPlayStats(String videoId, long duration, Long position, int count, EventParams logParams);
}
