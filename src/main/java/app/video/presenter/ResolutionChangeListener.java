/*
 * Builds a video_play_change tracking event when play speed or resolution changes. It merges the
 * shared log params and reads the video id from a shared ObjectRef at call time, so the id
 * VideoModelFactory assigns after construction is the one reported. The event goes to the host
 * only while the weakly held TrackHandler is alive, and it is always written to the debug log.
 */
package app.video.presenter;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.Resolution;

import app.util.AppUtils;
import app.video.control.PanelHost;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ResolutionChangeListener implements PanelHost {
    public final String videoType;
    public final EventParams logParams;
    /**
     * Mutable holder shared with VideoModelFactory.createPlayConfig; its element may be null when
     * the model has no VideoRef.
     */
    public final ObjectRef videoIdRef;
    public final WeakReference hostRef;

    public void onPlayChange(String speed, Resolution resolution, long duration) {
        TrackEvent event = TrackEvent.create("video_play_change");
        event.putString("video_type", this.videoType);
        EventParams params = this.logParams;
        event.params.merge(params);
        event.putString("video_id", (String) this.videoIdRef.element);
        event.putLong("video_duration", duration);
        event.putString("lan", "english");
        event.putString("speed", speed);
        // When no height can be derived from the resolution, the quality field is left out.
        Number resolutionHeight = AppUtils.getResolutionHeight(resolution);
        if (resolutionHeight != null) {
            event.putInt("quality", resolutionHeight.intValue());
        }

        // A null reference or a cleared host skips reporting, but the log line below still runs.
        WeakReference weakReference = this.hostRef;
        if (weakReference != null) {
            TrackHandler host = (TrackHandler) weakReference.get();
            if (host != null) {
                EventReporter.reportTo(host, event);
            }
        }
        Logger.d("SolutionVideoDetailPresenter", event.toString());
    }

    public ResolutionChangeListener(String videoType, EventParams logParams, ObjectRef videoIdRef, WeakReference hostRef) {
        this.videoType = videoType;
        this.logParams = logParams;
        this.videoIdRef = videoIdRef;
        this.hostRef = hostRef;
    }
}
