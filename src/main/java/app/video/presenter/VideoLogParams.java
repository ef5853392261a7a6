/*
 * Immutable holder of a track host, a video type and log params; VideoQualityLogTask reads the
 * type and params from it when it builds its event.
 */
package app.video.presenter;

import app.video.panel.PanelCallback;
import tracking.page.EventParams;
import tracking.page.TrackHandler;

public final class VideoLogParams implements PanelCallback {
    public final TrackHandler host;
    public final String videoType;
    public final EventParams logParams;

    public VideoLogParams(TrackHandler host, String videoType, EventParams logParams) {
        this.host = host;
        this.videoType = videoType;
        this.logParams = logParams;
    }
}
