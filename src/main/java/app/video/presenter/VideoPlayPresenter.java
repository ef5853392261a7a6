/*
 * Per-video presenter that receives playback panel callbacks and turns failures and load starts
 * into tracking events tagged with the video type, video id and shared log params. The video id is
 * fixed at construction from the config's model and falls back to an empty string. Events bound to
 * a host go through a weak TrackHandler reference and are dropped once the host is gone, while
 * onPlayStatusError uses the global reporter. release cancels the pending progress task, detaches
 * the listener so VideoEventNotifyTask stops reporting, and disposes the subscription.
 */
package app.video.presenter;

import android.os.Handler;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$VideoBizType;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.base.BaseApplication;
import app.video.listener.VideoPlayReportListener;
import app.video.listener.VideoSessionMarker;
import app.video.panel.PanelObserver;
import app.video.panel.VideoConfig;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.lang.ref.WeakReference;
import java.util.Map;
import io.reactivex.disposables.Disposable;

public final class VideoPlayPresenter implements PanelObserver, VideoSessionMarker {
    public final PB_Library$VideoBizType bizType;
    public final Map<String, String> extras;
    public final EventParams logParams;
    public final String videoType;
    public final WeakReference<TrackHandler> hostRef;
    public final VideoConfig playConfig;
    /**
     * Disposed in release when set.
     */
    public Disposable subscription;
    public VideoPlayReportListener listener;
    /**
     * release removes it from the application main handler only.
     */
    public Runnable progressTask;
    public String videoId;

    public VideoPlayPresenter(PB_Library$VideoBizType bizType, Map<String, String> extras, EventParams logParams, String videoType, WeakReference<TrackHandler> hostRef, VideoConfig playConfig, VideoPlayReportListener listener) {
        String modelVideoId;
        VideoRef videoRef;
        this.bizType = bizType;
        this.extras = extras;
        this.logParams = logParams;
        this.videoType = videoType;
        this.hostRef = hostRef;
        this.playConfig = playConfig;
        this.listener = listener;
        VideoModel videoModel = this.playConfig.videoModel;
        // A missing model, ref or id gives an empty string, so videoId starts non-null.
        if (videoModel == null || (videoRef = videoModel.getVideoRef()) == null || (modelVideoId = videoRef.mVideoId) == null) {
            modelVideoId = "";
        }
        this.videoId = modelVideoId;
    }

    /**
     * Sends two events to the live host: a bare network_fail without log params, then
     * video_play_failed carrying the error code and video tags.
     */
    public void onInternalError(int error) {
        Logger.i("SolutionVideoDetailPresenter", "onInternalError");
        WeakReference<TrackHandler> hostReference = this.hostRef;
        if (hostReference != null) {
            TrackHandler host = hostReference.get();
            if (host != null) {
                EventReporter.reportTo(host, TrackEvent.create("network_fail"));
            }
        }
        TrackEvent event = TrackEvent.create("video_play_failed");
        EventParams logParams = this.logParams;
        event.params.merge(logParams);
        event.putInt("error_code", error);
        event.putString("video_type", videoType);
        event.putString("video_id", this.videoId);
        WeakReference<TrackHandler> hostReference2 = this.hostRef;
        if (hostReference2 != null) {
            TrackHandler host = hostReference2.get();
            if (host != null) {
                EventReporter.reportTo(host, event);
            }
        }
    }

    /**
     * Reported through EventReporter.report rather than a host, so it does not depend on hostRef
     * being alive.
     */
    public void onPlayStatusError(int error) {
        Logger.i("SolutionVideoDetailPresenter", "onStatusError");
        TrackEvent event = TrackEvent.create("video_play_failed");
        EventParams logParams = this.logParams;
        event.params.merge(logParams);
        event.putInt("error_code", error);
        event.putString("video_type", videoType);
        event.putString("video_id", this.videoId);
        EventReporter.report(event);
    }

    /**
     * Tags the event with the vid argument rather than the stored videoId.
     */
    public void onVideoLoadStart(String vid) {
        Logger.i("SolutionVideoDetailPresenter", "onVideoPlayLog");
        TrackEvent event = TrackEvent.create("video_play_load_start");
        EventParams logParams = this.logParams;
        event.params.merge(logParams);
        event.putString("video_type", videoType);
        event.putString("video_id", vid);
        WeakReference<TrackHandler> hostReference = this.hostRef;
        if (hostReference != null) {
            TrackHandler host = hostReference.get();
            if (host != null) {
                EventReporter.reportTo(host, event);
            }
        }
    }

    /**
     * Safe to call with any of the three members unset; after it runs, VideoEventNotifyTask sees a
     * null listener.
     */
    public void release() {
        Runnable runnable = this.progressTask;
        if (runnable != null) {
            Handler handler = BaseApplication.Companion.getMainHandler();
            handler.removeCallbacks(runnable);
        }
        this.listener = null;
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
