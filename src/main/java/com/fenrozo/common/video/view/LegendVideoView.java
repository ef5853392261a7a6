/*
 * Plays one video and reports on it. onConfigReady binds a VideoConfig by building the play
 * entity, its start position, a load handler and the layer stack, and play() registers listeners,
 * the lifecycle observer and key handling before calling the base player. Playback callbacks
 * arrive through the inner PlayerListenerImpl and the VideoPlayerListener methods. They turn
 * start, pause, completion and release into tracking events, a server progress request and a
 * resume position stored in the VIDEO_POSITION repo. release() clears videoPlayListener and
 * videoLogListener, and every reporting path checks those fields first. Stall events from the
 * shared engine manager, volume keys and headset loss are also handled here.
 */
package com.fenrozo.common.video.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$ReportVideoProgressReq;
import com.welsato.h.library.proto.PB_Library$VideoBizType;
import com.welsato.h.service.proto.Pb_In_Service;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.engine.video.model.info.VideoEventInfo;
import app.common.result.ExecutorHub;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.util.AppUtils;
import app.main.common.base.util.VideoEventTask;
import app.video.event.VideoEventCallback;
import app.video.panel.PanelCallback;
import app.video.panel.PanelObserver;
import app.video.panel.VideoConfig;
import app.video.control.ControlPanelLayer;
import app.video.control.EmptyPlayerListener;
import app.video.control.GestureLayer;
import app.video.control.GestureType;
import app.video.control.LoadingLayer;
import app.video.control.PlayerGestureLayer;
import app.video.control.TipLayer;
import app.video.control.VideoControlPanelLayer;
import app.video.control.VisibilityControlLayer;
import app.video.control.ControlStates.GestureInfoEvent;
import app.video.event.VideoEngineManager;
import app.video.load.VideoLoadHandler;
import app.video.load.VideoPlayerListener;
import app.display.HeadsetMonitor.HeadsetListener;
import app.display.HeadsetMonitor;
import app.video.preload.VideoPreloadDataLoader;
import app.video.listener.VideoPlayReportListener;
import app.video.presenter.VideoEventNotifyTask;
import app.main.feature.solution.detail.video.ProgressReportInfo;
import app.video.presenter.VideoLogParams;
import app.video.presenter.VideoPlayPresenter;
import app.video.presenter.VideoQualityLogTask;
import app.main.feature.solution.detail.video.VideoRecordTask;
import app.report.feedback.ReportProgressConsumer;
import app.report.feedback.ReportProgressErrorConsumer;
import app.config2.LegendSettingsKt;
import com.media.play.core.state.VideoPlayer;
import app.media.player.net.speed.NetworkSpeedRecorder;
import app.media.player.video.api.PlayUrlConstructor;
import app.media.player.video.api.PlayerContext;
import app.media.player.video.api.IVideoEngineFactory;
import app.media.player.video.api.VideoPlayConfiger;
import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.command.CommandInfo;
import app.media.player.video.command.PlayerCommand;
import app.media.player.video.core.PlayerCore;
import app.media.player.video.entity.PlayEntity;
import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.base.BaseVideoLayer;
import app.media.player.video.settings.PlaybackSettings;
import app.media.player.video.view.CropBounds;
import tracking.report.EventReporter;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.ranges.RangesKt;

public final class LegendVideoView extends CropBounds implements VideoPlayConfiger, LifecycleObserver, VideoPlayerListener, View.OnKeyListener, VideoPlayer {

    /**
     * Bound configuration, replaced only by onConfigReady or setMConfig. play(), onKey,
     * reportVideoStart and reportVideoStop dereference it without a null check, so a config must
     * be bound before playback starts or keys arrive.
     */
    public VideoConfig mConfig;
    /**
     * Load handler created on each new bind in onConfigReady. play() registers it as a player
     * listener and onDestroy releases it; until the first bind it is null.
     */
    public VideoLoadHandler playerThread;
    /**
     * Set when rendering starts and cleared when the video completes, in step with the inner
     * listener's own rendered flag.
     */
    public boolean render_start;
    /**
     * Resolution chosen at bind time, Standard when the config gives none; selectVideoInfo picks
     * the VideoInfo that matches it.
     */
    public Resolution resolution;
    /**
     * One-shot request read by the inner onPrepared, which clears it and switches to Auto only if
     * the player reports that it can.
     */
    public boolean pendingAutoSwitch;
    /**
     * Last VideoInfo whose resolution matched the player's current resolution, refreshed on
     * completion, resolution change and every playback state change. It keeps its old value when
     * no entry matches.
     */
    public VideoInfo currentVideoInfo;

    /**
     * Set by onPause when the video was playing or not paused, so onResume knows to restart
     * playback; onResume clears it before calling play().
     */
    public boolean stopWhenDetach;

    /**
     * Every use casts this to VideoPlayPresenter, so only that implementation can be assigned.
     * release() sets it back to null.
     */
    public PanelObserver videoPlayListener;
    /**
     * Every use casts this to VideoLogParams, whose host, logParams and videoType feed each
     * tracking event. Null disables the continue, pause, show, end and block events.
     */
    public PanelCallback videoLogListener;
    /**
     * Invoked after the pause event is logged, when the playback state changes to 2.
     */
    public Function0<Unit> videoPauseListener;

    /**
     * Set by onRenderStart on the muted-start path; the next play() clears it and reports the
     * video start that onRenderStart held back.
     */
    public boolean needPlay;
    /**
     * Set by setMuteAndPlay when it mutes before playing; onRenderStart then pauses, unmutes and
     * clears it.
     */
    public boolean needMuteWhenPlayStart;
    /**
     * Set when the playback state changes to 2. Nothing in this class clears it, so from then on
     * every play() also reports video_continue.
     */
    public boolean hasPaused;

    /**
     * Added to HeadsetMonitor in onResume and removed in onPause, so it is registered only while
     * the owner is resumed.
     */
    public final HeadsetListener lifecycleListener = new HeadsetCallback(this);

    /**
     * Registered with VideoEngineManager in the constructor and unregistered in onDestroy. Only
     * the session-aware onEventsV2 callback acts; it forwards the whole batch to handleEvents.
     */
    public final VideoEventCallback oneEventListener = new VideoEventCallback() {
        @Override
        public void onEvents(JSONArray events) {
        }

        @Override
        public void onEventsV2(final JSONArray events, final String sessionId) {
            LegendVideoView.this.handleEvents(events, sessionId);
        }
    };

    /**
     * Listener that play() registers before starting playback and that unregisters itself, the
     * load handler and the preload loader when the current entity is released.
     */
    public final PlayerListenerImpl playerListener;

    public LegendVideoView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public LegendVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public LegendVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public LegendVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only the context, attrs and defStyleAttr reach the base constructor.
        super(context, attrs, defStyleAttr);
        // The engine manager's data loader is set up before the event callback is registered on
        // the next lines.
        VideoEngineManager.INSTANCE.initDataLoader();
        // This view implements VideoPlayConfiger through interceptEventInfo, interceptVideoRef and
        // selectVideoInfo, and is handed to the base class here.
        setVideoPlayConfiger(this);
        // The callback is shared with the engine manager, so it stays registered until onDestroy
        // removes it.
        VideoEngineManager.INSTANCE.registerCallback(oneEventListener);
        playerListener = new PlayerListenerImpl();
    }

    /**
     * Each mask bit replaces one argument with its default: 2 for attrs, 4 for defStyleAttr, 8 for
     * defStyleRes. For example, the two-argument constructor passes 12 = 4 | 8, which keeps attrs
     * and sets both style values to 0.
     */
    public LegendVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Stops listening for headset changes, then pauses an unreleased player. If it was playing or
     * not in the paused state, the flag set first makes onResume restart it. A released player is
     * left untouched and the flag stays as it was.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        HeadsetMonitor.INSTANCE.removeListener(lifecycleListener);
        if (!isReleased()) {
            if (isPlaying() || !isPaused()) {
                stopWhenDetach = true;
            }
            pause();
        }
    }

    /**
     * Restarts playback only when onPause stopped an active video, clearing the flag before play()
     * so a second resume does not play again. It then registers the headset listener, which
     * onPause removes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (stopWhenDetach) {
            stopWhenDetach = false;
            play();
        }
        HeadsetMonitor.INSTANCE.addListener(lifecycleListener);
    }

    /**
     * Runs once the owner is destroyed; the load handler's failure cannot stop the rest of the
     * cleanup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // The loader's release lets its queued work run before its thread and timer stop. Any
        // failure is swallowed, so release() and the callback unregistration always run.
        VideoLoadHandler videoLoadHandler2 = this.playerThread;
        if (videoLoadHandler2 != null) {
            try {
                videoLoadHandler2.release();
            } catch (Throwable unused) {
            }
        }
        // release() also clears both listener fields and removes this observer from the owner's
        // lifecycle.
        release();
        // Pairs with the registration in the constructor, so the engine manager stops sending
        // event batches to this view.
        VideoEngineManager.INSTANCE.unregisterCallback(oneEventListener);
    }

    /**
     * Removes this view as an observer from the lifecycle of the owner that EventReporter finds
     * for it. It does nothing when no owner or lifecycle is found. play() adds the observer again
     * on its next call.
     */
    public final void unbindLifecycle() {
        LifecycleOwner lifecycleOwner = EventReporter.findLifecycleOwner(this);
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    /**
     * Starts or resumes playback. It logs a continue event after an earlier pause, and takes focus
     * with a key listener so volume keys reach onKey. It observes the owner's lifecycle and
     * registers the three playback listeners before the base play(). After that it reports the
     * start that a muted start held back.
     */
    @Override
    public void play() {
        String videoId;
        VideoRef videoRef;
        VideoModel videoModel = mConfig.videoModel;
        // A missing model, reference or id falls back to an empty string, so the continue event
        // still carries a video_id field.
        if (videoModel == null || (videoRef = videoModel.getVideoRef()) == null || (videoId = videoRef.mVideoId) == null) {
            videoId = "";
        }
        if (hasPaused) {
            Logger.d("LegendVideoView", "video continue play");
            if (videoLogListener != null) {
                VideoLogParams videoLogParams = (VideoLogParams) videoLogListener;
                TrackEvent create = TrackEvent.create("video_continue");
                create.params.merge(videoLogParams.logParams);
                create.putString("video_type", videoLogParams.videoType);
                create.putString("video_id", videoId);
                EventReporter.report(videoLogParams.host, create);
            }
        }
        // Focus and the key listener are both needed for onKey to receive volume key presses while
        // this view plays.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(this);
        StringBuilder sb = new StringBuilder();
        sb.append("invoke play() ");
        sb.append(getPlayEntity().lastPlayPosition);
        Logger.i("LegendVideoView", sb.toString());
        LifecycleOwner lifecycleOwner = EventReporter.findLifecycleOwner(this);
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                // Observing the lifecycle is what drives onPause, onResume and onDestroy above;
                // onVideoReleased and release() remove it again.
                lifecycle.addObserver(this);
            }
        }
        // All three listeners are registered before the base play() runs, so the callbacks that
        // start of playback triggers reach them.
        registerVideoPlayListener(this.playerListener);
        registerVideoPlayListener(this.playerThread);
        registerVideoPlayListener(VideoPreloadDataLoader.INSTANCE);
        super.play();
        // Set only by onRenderStart after a muted start. The start report uses the player state at
        // this call, because onRenderStart skipped it.
        if (this.needPlay) {
            this.needPlay = false;
            reportVideoStart(getVideoStateInquirer());
        }
    }

    /**
     * Binds a config once per instance: calling again with the same object only logs a warning. A
     * new config replaces the engine factory and URL constructor when given. It builds a
     * PlayEntity with id, rotation, cache key, playback settings and start position, swaps in a
     * fresh load handler, and adds the layer stack. Nothing shown removes layers added by an
     * earlier bind.
     */
    public final void onConfigReady(final VideoConfig config) {
        if (mConfig == null || config != mConfig) {
            mConfig = config;
            IVideoEngineFactory playerConfig = mConfig.playerConfig;
            if (playerConfig != null) {
                setVideoEngineFactory(playerConfig);
            }
            PlayUrlConstructor stateHolder = mConfig.stateHolder;
            if (stateHolder != null) {
                setPlayUrlConstructor(stateHolder);
            }
            Resolution resolution2 = config.resolution;
            if (resolution2 == null) {
                // A missing resolution defaults to Standard; selectVideoInfo matches this value.
                resolution2 = Resolution.Standard;
            }
            resolution = resolution2;
            PlayEntity playEntity = new PlayEntity();
            playEntity.videoModel = config.videoModel;
            String str;
            VideoRef videoRef;
            VideoModel videoModel = config.videoModel;
            if (videoModel == null || (videoRef = videoModel.getVideoRef()) == null || (str = videoRef.mVideoId) == null) {
                str = "";
            }
            playEntity.videoId = str;
            playEntity.autoRotate = config.enableAutoRotate;
            PlaybackSettings settings = PlaybackSettings.create();
            settings.setResolution(resolution);
            // The settings object carries the chosen resolution but is created disabled before
            // being attached to the entity.
            settings.setEnabled(false);
            playEntity.playbackSettings = settings;
            playEntity.cacheKey = config.cacheKey;
            int videoDuration = 0;
            VideoModel videoModel2 = config.videoModel;
            if (videoModel2 != null) {
                VideoRef videoRef2 = videoModel2.getVideoRef();
                if (videoRef2 != null) {
                    videoDuration = videoRef2.mVideoDuration;
                }
            }
            // A saved position too close to either end is dropped. The duration is in seconds and
            // the position in milliseconds, hence the factor of 1000. Example: duration 100 s and
            // position 95000 ms give 0.95; with saveMaxProgress 0.9 the position becomes 0. A zero
            // or unknown duration skips the check.
            if (videoDuration > 0 && config.position != null) {
                float percent = ((float) config.position.longValue()) / ((float) (videoDuration * 1000));
                if (percent >= mConfig.saveMaxProgress || percent <= mConfig.saveMinProgress) {
                    config.position = 0L;
                }
            }
            // Start position priority: an explicit position, even one reset to 0 above, comes
            // first. Next comes the value stored under the video id when resuming is enabled,
            // defaulting to 0. Otherwise playback starts at 0.
            if (config.position != null) {
                playEntity.setStartPosition(config.position.longValue());
            } else if (config.resumeFromLastPosition) {
                // Reads the value that reportVideoStop stores under the same video id in the
                // VIDEO_POSITION repo.
                playEntity.setStartPosition(KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_POSITION").keva.getLong(playEntity.videoId, 0L));
            } else {
                playEntity.setStartPosition(0L);
            }
            setPlayEntity(playEntity);
            // A new load handler is created on each bind, and the previous one is released.
            // play() registers it as a listener and onDestroy releases it.
            VideoLoadHandler previousHandler = this.playerThread;
            if (previousHandler != null) {
                // The old handler is unregistered before release, so it gets no further player
                // callbacks once released.
                unregisterVideoPlayListener(previousHandler);
                try {
                    previousHandler.release();
                } catch (Throwable unused) {
                }
            }
            // The handler gets this view as its player listener, which is how onLoaded, onError
            // and onResolutionChanged here are reached.
            this.playerThread = new VideoLoadHandler(config.loadingConfig, this, config, this.resolution);
            ArrayList<BaseVideoLayer> layers = new ArrayList<>();
            layers.add(new VisibilityControlLayer());
            Integer num = mConfig.retryCount;
            // A missing retryCount defaults to 120 for the gesture layer.
            layers.add(new GestureLayer(num != null ? num : 120));
            layers.add(new PlayerGestureLayer());
            // The panel layer is built with the config's panel host and false.
            VideoControlPanelLayer controlPanelLayer = new VideoControlPanelLayer(mConfig.panelHost, false);
            layers.add(controlPanelLayer);
            layers.add(new LoadingLayer("Failed to play, please retry."));
            layers.add(new ControlPanelLayer());
            layers.add(new TipLayer());
            // The three optional adjuster layers come from the config and are appended only when
            // present, after the fixed layers.
            BaseVideoLayer volumeAdjuster = mConfig.volumeAdjuster;
            if (volumeAdjuster != null) {
                layers.add(volumeAdjuster);
            }
            BaseVideoLayer brightnessAdjuster = mConfig.brightnessAdjuster;
            if (brightnessAdjuster != null) {
                layers.add(brightnessAdjuster);
            }
            BaseVideoLayer progressAdjuster = mConfig.progressAdjuster;
            if (progressAdjuster != null) {
                layers.add(progressAdjuster);
            }
            // The layers go to the base class in list order: the seven fixed layers first, then
            // any adjusters.
            addLayers(layers);
        } else {
            Logger.w("already bind, ignore");
        }
    }

    /**
     * Reports a start in two independent parts. With a presenter and a positive configured delay,
     * it schedules the presenter's progress task on the main handler. With a player context, a
     * video id and a log listener, it sends video_play_show and queues two background logging
     * tasks.
     */
    public final void reportVideoStart(PlayerContext playerContext) {
        Integer num = null;

        if (videoPlayListener != null) {
            VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
            // A positive delay from the settings schedules the progress post, in seconds
            Number delay = LegendSettingsKt.getVideoSettings().getReactionShowAfter();
            // Zero or a negative value turns the scheduled post off. Example: 3 gives a post 3000
            // ms after the start.
            if (delay.intValue() <= 0) {
                delay = null;
            }
            if (delay != null) {
                int delaySeconds = delay.intValue();
                Object searchIdValue = videoPlayPresenter.logParams.values.get("search_id");
                // search_id and item_id are taken only when the stored values are a String and a
                // Long; any other type counts as absent.
                String searchId = searchIdValue instanceof String ? (String) searchIdValue : null;
                Object itemIdValue = videoPlayPresenter.logParams.values.get("item_id");
                Long itemId = itemIdValue instanceof Long ? (Long) itemIdValue : null;
                // Source type is 1 when a non-empty search id exists and 2 otherwise.
                int sourceType = searchId != null && searchId.length() != 0 ? 1 : 2;
                EventParams params = new EventParams();
                // A missing item id is sent as 0.
                params.values.put("item_id", itemId != null ? itemId.longValue() : 0L);
                params.values.put("video_id", videoPlayPresenter.videoId);
                VideoModel videoModel = videoPlayPresenter.playConfig.videoModel;
                VideoRef videoRef;
                int videoDuration;
                if (videoModel != null && (videoRef = videoModel.getVideoRef()) != null) {
                    videoDuration = videoRef.mVideoDuration;
                } else {
                    videoDuration = 0;
                }
                params.values.put("video_duration", videoDuration);
                // The presenter's log params are copied after item_id, video_id and
                // video_duration, so an entry with the same key replaces those values. video_type
                // is written last and always wins.
                for (Map.Entry<String, Object> entry : videoPlayPresenter.logParams.values.entrySet()) {
                    params.values.put(entry.getKey(), entry.getValue());
                }
                params.values.put("video_type", videoPlayPresenter.videoType);
                long reportItemId = itemId != null ? itemId.longValue() : 0L;
                Long searchIdNumber = searchId != null ? Long.valueOf(Long.parseLong(searchId)) : null;
                // The task is stored on the presenter before being posted, so the presenter keeps
                // a reference to the pending runnable.
                videoPlayPresenter.progressTask = new VideoEventNotifyTask(reportItemId, searchIdNumber, sourceType, params, videoPlayPresenter);
                Runnable progressRunnable = videoPlayPresenter.progressTask;
                ExecutorHub.INSTANCE.getMainHandler().postDelayed(progressRunnable, delaySeconds * 1000L);
            }
        }
        // The start event needs both a player context and a video id from the bound model; without
        // either, nothing more is sent.
        if (playerContext != null) {
            VideoModel videoModel2 = mConfig.videoModel;
            VideoRef videoRef2;
            String videoId;
            if (videoModel2 != null && (videoRef2 = videoModel2.getVideoRef()) != null) {
                videoId = videoRef2.mVideoId;
            } else {
                videoId = null;
            }
            if (videoId != null) {
                PlayerTask playerTask = (PlayerTask) playerContext;
                int duration2 = playerTask.getDuration();
                Resolution resolution4 = playerTask.getResolution();
                // With no current resolution the event assumes High, and the bitrate search below
                // uses High too.
                if (resolution4 == null) {
                    resolution4 = Resolution.High;
                }
                PlaybackParams playbackParams = playerTask.getPlaybackParams();
                // Speed defaults to 1.0 when the player has no playback params; it is sent as its
                // string form, for example "1.0".
                float speed = playbackParams != null ? playbackParams.getSpeed() : 1.0f;
                // Bitrate comes from the first VideoInfo whose resolution equals the current one;
                // it is sent as 0 when no entry matches or no list exists.
                SparseArray<VideoInfo> sparseArray2 = playerTask.getVideoInfos();
                VideoInfo it_video_info2 = null;
                if (sparseArray2 != null) {
                    int size2 = sparseArray2.size();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= size2) {
                            break;
                        }
                        sparseArray2.keyAt(i2);
                        VideoInfo it3 = sparseArray2.valueAt(i2);
                        if (Boolean.valueOf(it3.getResolution() == resolution4).booleanValue()) {
                            it_video_info2 = it3;
                            break;
                        }
                        i2++;
                    }
                    if (it_video_info2 != null) {
                        num = Integer.valueOf(it_video_info2.mBitrate);
                    }
                }
                // The video_play_show event and both background tasks need a log listener.
                if (videoLogListener != null) {
                    long j2 = (long) duration2;
                    String str2 = String.valueOf(speed);
                    int intValue2 = num != null ? num.intValue() : 0;
                    VideoLogParams videoLogParams2 = (VideoLogParams) videoLogListener;
                    Logger.d("SolutionVideoDetailPresenter", "onVideoStartLog");
                    TrackEvent create2 = TrackEvent.create("video_play_show");
                    create2.putString("video_id", videoId);
                    create2.putLong("video_duration", j2);
                    create2.putString("speed", str2);
                    create2.putString("lan", "english");
                    create2.putString("video_type", videoLogParams2.videoType);
                    create2.params.merge(videoLogParams2.logParams);
                    // The quality field is written only when AppUtils maps the resolution to a
                    // height.
                    Number resolutionHeight2 = AppUtils.getResolutionHeight(resolution4);
                    if (resolutionHeight2 != null) {
                        create2.putInt("quality", resolutionHeight2.intValue());
                    }
                    TrackHandler o2 = videoLogParams2.host;
                    // The show event is sent only when the log params carry a host; the background
                    // tasks below are queued either way.
                    if (o2 != null) {
                        EventReporter.report(o2, create2);
                    }
                    Logger.d("SolutionVideoDetailPresenter", create2.toString());
                    ExecutorHub.INSTANCE.getBackground().submit(new VideoEventTask(true));
                    WeakReference weakReference2 = new WeakReference(videoLogParams2.host);
                    // The quality task holds the host only through a weak reference, so the queued
                    // task does not keep that host reachable.
                    ExecutorHub.INSTANCE.getBackground().submit(new VideoQualityLogTask(videoLogParams2, videoId, j2, intValue2, str2, resolution4, weakReference2));
                }
            }
        }
    }

    /**
     * Runs on completion and on the pause state change. It computes progress, sends a progress
     * request through the presenter, passes the play event to its listener, and stores or clears
     * the resume position. With no video model bound, nothing happens at all.
     */
    public final void reportVideoStop(PlayerContext playerContext, PlayEntity playEntity) {
        if (mConfig.videoModel != null) {
            Logger.d("LegendVideoView", "doOnVideoStop");
            PlayerTask playerTask = (PlayerTask) playerContext;
            int position = playerTask.getCurrentPosition();
            int duration = playerTask.getDuration();
            float progress;
            // A completed video counts as 1.0 even if the position lags the duration. A zero
            // duration gives a non-finite value, which fails the range test below, so 0 is stored.
            if (playerTask.isCompleted()) {
                progress = 1.0f;
            } else {
                progress = (position + 0.0f) / duration;
            }
            if (videoPlayListener != null) {
                VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
                long currentPosition = playerTask.getCurrentPosition();
                long totalDuration = playerTask.getDuration();
                Object itemIdValue = videoPlayPresenter.logParams.values.get("item_id");
                Long itemIdObject = itemIdValue instanceof Long ? (Long) itemIdValue : null;
                long itemId;
                if (itemIdObject != null) {
                    itemId = itemIdObject;
                } else {
                    itemId = 0L;
                }
                // With a zero duration no progress request is sent, although the listener below is
                // still called.
                if (totalDuration != 0L) {
                    // Integer percentage, rounded down: 30000 ms of 120000 ms gives 25.
                    long percent = 100 * currentPosition / totalDuration;
                    PB_Library$VideoBizType videoBizType = videoPlayPresenter.bizType;
                    Map<String, String> extra = videoPlayPresenter.extras;
                    String videoId = videoPlayPresenter.videoId;
                    ProgressReportInfo reportInfo = new ProgressReportInfo(itemId, percent);
                    PB_Library$ReportVideoProgressReq req = new PB_Library$ReportVideoProgressReq();
                    req.itemId = itemId;
                    req.vid = videoId;
                    // The request carries the raw position in milliseconds cut to an int, while
                    // the percentage goes only into the ProgressReportInfo given to the success
                    // consumer.
                    req.lastWatchAt = (int) currentPosition;
                    req.extra = extra;
                    if (videoBizType != null) {
                        req.videoBizType = videoBizType.getValue();
                    }
                    // The request runs on the I/O scheduler and its result is handled on the main
                    // thread. Success and failure go to the two consumers, and the subscription is
                    // kept on the presenter.
                    videoPlayPresenter.subscription = Pb_In_Service.reportVideoProgressRxJava(req)
                            .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ReportProgressConsumer(reportInfo), ReportProgressErrorConsumer.INSTANCE);
                }
                // The presenter's listener receives the video id, this view and the player task
                // whether or not a request was sent.
                VideoPlayReportListener progressRecorder = videoPlayPresenter.listener;
                if (progressRecorder != null) {
                    progressRecorder.reportPlayEvent(videoPlayPresenter.videoId, this, playerTask);
                }
            }
            // The position is kept only while the progress lies inside the configured range
            if (progress <= mConfig.saveMaxProgress && progress >= mConfig.saveMinProgress) {
                // Example with a saved range of 0.05 to 0.9: 60000 ms of 120000 ms gives 0.5 and
                // stores 60000. A completed video gives 1.0, which is outside the range, so 0 is
                // stored and the next resume starts from the beginning.
                KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_POSITION").keva.storeLong(playEntity.videoId, position);
            } else {
                KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_POSITION").keva.storeLong(playEntity.videoId, 0L);
            }
        }
    }

    /**
     * Sends video_play_end and video_consume_duration for the bound video. The two events differ
     * only in play_duration: the first uses the duration when completed and the current position
     * otherwise, while the second uses the engine's watched duration. Each goes to the host when
     * one exists and to the default reporter otherwise.
     */
    public final void logPlayEnd() {
        String videoId;
        VideoRef videoRef;
        Logger.d("LegendVideoView", "log play end");
        // A log listener, a player and a list of video infos are all required; otherwise the
        // method only writes its debug line.
        if (!(videoLogListener == null || getVideoStateInquirer() == null || ((PlayerTask) getVideoStateInquirer()).getVideoInfos() == null)) {
            VideoModel videoModel = mConfig.videoModel;
            if (videoModel != null) {
                videoRef = videoModel.getVideoRef();
            } else {
                videoRef = null;
            }
            if (videoRef != null && (videoId = videoRef.mVideoId) != null) {
                int duration = ((PlayerTask) getVideoStateInquirer()).getDuration();
                Resolution resolution2 = ((PlayerTask) getVideoStateInquirer()).getResolution();
                int i = 0;
                // Example: paused at 42000 ms of a 120000 ms video gives 42000; a completed video
                // gives 120000.
                int videoDuration = ((PlayerTask) getVideoStateInquirer()).isCompleted() ? duration : ((PlayerTask) getVideoStateInquirer()).getCurrentPosition();
                SparseArray<VideoInfo> sparseArray = ((PlayerTask) getVideoStateInquirer()).getVideoInfos();
                VideoInfo it_video_info = null;
                Integer num = null;
                if (sparseArray != null) {
                    int size = sparseArray.size();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= size) {
                            break;
                        }
                        sparseArray.keyAt(i2);
                        VideoInfo it2 = sparseArray.valueAt(i2);
                        if (Boolean.valueOf(it2.getResolution() == resolution2).booleanValue()) {
                            it_video_info = it2;
                            break;
                        }
                        i2++;
                    }
                    if (it_video_info != null) {
                        num = Integer.valueOf(it_video_info.mBitrate);
                    }
                }
                Double speed = VideoPreloadDataLoader.lastNetworkSpeed;
                if (speed != null) {
                    speed.doubleValue();
                }
                PlayerContext videoStateInquirer = getVideoStateInquirer();
                int watched_duration = 0;
                PlayerCore playerCore;
                TTVideoEngine engine;
                // Watched duration stays 0 unless a player task, its core and its engine are all
                // present.
                if (videoStateInquirer != null && (playerCore = ((PlayerTask) videoStateInquirer).playerCore) != null
                        && (engine = playerCore.engine) != null) {
                    watched_duration = engine.getWatchedDuration();
                }
                if (videoLogListener != null) {
                    if (num != null) {
                        i = num.intValue();
                    }
                    if (resolution2 == null) {
                        resolution2 = Resolution.Undefine;
                    }
                    VideoLogParams videoLogParams = (VideoLogParams) videoLogListener;
                    TrackEvent create = TrackEvent.create("video_play_end");
                    create.putString("video_id", videoId);
                    create.putInt("video_duration", duration);
                    create.putInt("video_bitrate", i);
                    // Both events take the speed from NetworkSpeedRecorder, not from the preload
                    // loader's last speed read above.
                    create.putInt("internet_speed", NetworkSpeedRecorder.getInstance().getSpeed());
                    create.putInt("play_duration", videoDuration);
                    create.putString("video_type", videoLogParams.videoType);
                    create.params.merge(videoLogParams.logParams);
                    Number resolutionHeight = AppUtils.getResolutionHeight(resolution2);
                    if (resolutionHeight != null) {
                        create.putInt("video_resolution", resolutionHeight.intValue());
                    }
                    Logger.d("SolutionVideoDetailPresenter", create.toString());
                    TrackHandler track = videoLogParams.host;
                    if (track != null) {
                        EventReporter.report(track, create);
                    } else {
                        EventReporter.report(create);
                    }
                    TrackEvent duration_event = TrackEvent.create("video_consume_duration");
                    duration_event.putString("video_id", videoId);
                    duration_event.putInt("video_duration", duration);
                    duration_event.putInt("video_bitrate", i);
                    duration_event.putInt("internet_speed", NetworkSpeedRecorder.getInstance().getSpeed());
                    duration_event.putInt("play_duration", watched_duration);
                    duration_event.putString("video_type", videoLogParams.videoType);
                    duration_event.params.merge(videoLogParams.logParams);
                    Number resolutionHeight2 = AppUtils.getResolutionHeight(resolution2);
                    if (resolutionHeight2 != null) {
                        duration_event.putInt("video_resolution", resolutionHeight2.intValue());
                    }
                    Logger.d("SolutionVideoDetailPresenter", duration_event.toString());
                    TrackHandler track2 = videoLogParams.host;
                    if (track2 != null) {
                        EventReporter.report(track2, duration_event);
                    } else {
                        EventReporter.report(duration_event);
                    }
                }
            }
        }
    }

    /**
     * After the base release, both listener fields are cleared and the lifecycle binding removed.
     * Later callbacks therefore skip presenter and tracking work, and lifecycle events no longer
     * reach this view.
     */
    @Override
    public void release() {
        super.release();
        videoPlayListener = null;
        videoLogListener = null;
        unbindLifecycle();
    }

    /**
     * Pauses playback when the headset goes away, so sound does not switch to the speaker.
     */
    public final void onHeadsetDisconnected() {
        if (!isReleased() && isPlaying()) {
            pause();
        }
    }

    /**
     * With mute false, the view mutes itself and marks needMuteWhenPlayStart before playing.
     * onRenderStart then pauses, unmutes and sets needPlay, so the start is reported by the next
     * play(). With mute true it just plays.
     */
    public final void setMuteAndPlay(boolean mute) {
        if (!mute) {
            needMuteWhenPlayStart = true;
            setMute(true);
        }
        play();
    }

    /**
     * Steps the music stream (STREAM_MUSIC) by x, clamped to 0..max. maxSystemVolume
     * holds the current stream volume. Example: max 15, current 14, x = +2 clamps to 15 and sends
     * a fraction of 1.0. Each AudioManager access is guarded, so a missing service leaves the
     * volume unchanged.
     */
    public final void adjustVolume(int x) {
        int maxVolume = 0;
        int maxSystemVolume = 0;
        Context context = getContext();
        try {
            Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
            if (!(systemService instanceof AudioManager)) {
                systemService = null;
            }
            AudioManager audioManager = (AudioManager) systemService;
            if (audioManager != null) {
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception unused) {
        }
        Context context2 = getContext();
        try {
            Object systemService2 = context2.getSystemService(Context.AUDIO_SERVICE);
            if (!(systemService2 instanceof AudioManager)) {
                systemService2 = null;
            }
            AudioManager audioManager2 = (AudioManager) systemService2;
            if (audioManager2 != null) {
                maxSystemVolume = audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception unused2) {
        }
        int currentVolume = maxSystemVolume + x;
        if (currentVolume > maxVolume) {
            currentVolume = maxVolume;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        // The fraction for the gesture event uses the clamped level, for example 15 of 15 gives
        // 1.0, and is then limited to 0..1 once more.
        float percent = (((float) currentVolume) * 1.0f) / ((float) maxVolume);
        float percent2 = RangesKt.coerceAtLeast(percent, 0.0f);
        float percent3 = RangesKt.coerceAtMost(percent2, 1.0f);
        Context context3 = getContext();
        try {
            Object systemService3 = context3.getSystemService(Context.AUDIO_SERVICE);
            if (!(systemService3 instanceof AudioManager)) {
                systemService3 = null;
            }
            AudioManager audioManager3 = (AudioManager) systemService3;
            if (audioManager3 != null) {
                // FLAG_PLAY_SOUND asks the system to play its feedback sound for the change.
                audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            }
        } catch (Throwable unused3) {
        }
        // The three gesture events are sent even when no AudioManager was available and the volume
        // stayed as it was.
        notifyEvent(new VideoEvent(100021, GestureType.VOLUME));
        notifyEvent(new GestureInfoEvent(100018, GestureType.VOLUME, percent3));
        notifyEvent(new VideoEvent(100022));
    }

    @Override
    public boolean interceptEventInfo(VideoEventInfo eventInfo) {
        return false;
    }

    @Override
    public boolean interceptVideoRef(VideoRef videoRef) {
        return false;
    }

    /**
     * Returns the first VideoInfo whose resolution equals the bound one, Standard when none is
     * set. It returns null for a null reference, a missing list or no match. Example: bound High
     * and a list of Standard and High returns the High entry.
     */
    @Override
    public VideoInfo selectVideoInfo(VideoRef videoRef) {
        Object obj = null;
        if (videoRef == null) {
            return null;
        }
        Iterable videoInfoList = videoRef.getVideoInfoList();
        if (videoInfoList == null) {
            return null;
        }
        for (Object next : videoInfoList) {
            Resolution target = this.resolution;
            if (target == null) {
                target = Resolution.Standard;
            }
            if (((VideoInfo) next).getResolution() == target) {
                obj = next;
                break;
            }
        }
        return (VideoInfo) obj;
    }

    /**
     * Buffering is passed on to the layers as a video event.
     */
    @Override
    public void onBuffering() {
        notifyEvent(new VideoEvent(100011));
    }

    @Override
    public void onCompleted() {
        notifyEvent(new VideoEvent(106));
    }

    /**
     * Stops the engine and tells the layers. The presenter gets -10000, the same code onError
     * sends when no error object is given.
     */
    public void onTimeout() {
        Logger.d("LegendVideoView", "onTimeout");
        TTVideoEngine videoEngine = getVideoEngine();
        if (videoEngine != null) {
            videoEngine.stop();
        }
        notifyEvent(new VideoEvent(10009));
        if (videoPlayListener != null) {
            ((VideoPlayPresenter) videoPlayListener).onInternalError(-10000);
        }
    }

    /**
     * Playback position in ms for the presenter's listener; 0 with no player attached.
     */
    @Override
    public int getCurrentPosition() {
        PlayerContext inquirer = getVideoStateInquirer();
        return inquirer != null ? ((PlayerTask) inquirer).getCurrentPosition() : 0;
    }

    /**
     * The load handler's final loading timeout arrives here.
     */
    @Override
    public void onLoaded() {
        onTimeout();
    }

    /**
     * A non-null status wins and goes to onPlayStatusError. Otherwise the error's code goes to
     * onInternalError, or -10000 when the error itself is null. The engine is stopped and the
     * layers told first in both cases.
     */
    @Override
    public void onError(com.ss.ttvideoengine.utils.Error videoError, Integer errorStatus) {
        Logger.d("LegendVideoView", "onError");
        TTVideoEngine videoEngine = getVideoEngine();
        if (videoEngine != null) {
            videoEngine.stop();
        }
        notifyEvent(new VideoEvent(100010));
        if (errorStatus != null) {
            int it = errorStatus.intValue();
            if (videoPlayListener != null) {
                ((VideoPlayPresenter) videoPlayListener).onPlayStatusError(it);
            }
        } else if (videoPlayListener != null) {
            ((VideoPlayPresenter) videoPlayListener).onInternalError(videoError != null ? videoError.code : -10000);
        }
    }

    /**
     * The handler's downgrade is applied through setResolution with false.
     */
    @Override
    public void onResolutionChanged(Resolution resolution2) {
        Logger.d("LegendVideoView", "onDowngrade " + resolution2.toString());
        setResolution(resolution2, false);
    }

    /**
     * Each element is read separately, so a malformed entry is logged and skipped while the rest
     * of the batch is still handled.
     */
    public final void handleEvents(JSONArray events, String session) {
        int length = events.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = events.getJSONObject(i);
                handleVideoEvent(jsonObject, session);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each hash is confirmed with equals against one session name. Only videoplayer_oneevent
     * produces a report: a video_block event with the stall cost, network speed, bitrate and
     * resolution. videoplayer_oneopera, videoplayer_oneerror, any other name and a null session
     * lead to no action.
     */
    public final void handleVideoEvent(JSONObject event, String session) {
        Resolution resolution2;
        String videoId;
        VideoRef videoRef;
        if (session != null) {
            int hashCode = session.hashCode();
            if (hashCode != 703167781) {
                if (hashCode != 703274423) {
                    if (hashCode != 712330992) {
                        return;
                    }
                    if (!session.equals("videoplayer_oneopera")) {
                        return;
                    }
                } else if (!session.equals("videoplayer_oneevent")) {
                    return;
                } else {
                    // The block event needs a log listener, a video id from the bound model and a
                    // player with a video info list.
                    if (videoLogListener != null) {
                        VideoModel videoModel = mConfig.videoModel;
                        if (videoModel != null) {
                            videoRef = videoModel.getVideoRef();
                        } else {
                            videoRef = null;
                        }
                        if (videoRef != null && (videoId = videoRef.mVideoId) != null && getVideoStateInquirer() != null) {
                            Resolution resolution3 = ((PlayerTask) getVideoStateInquirer()).getResolution();
                            if (((PlayerTask) getVideoStateInquirer()).getVideoInfos() != null) {
                                Integer num = null;
                                SparseArray<VideoInfo> sparseArray = ((PlayerTask) getVideoStateInquirer()).getVideoInfos();
                                if (sparseArray != null) {
                                    int size = sparseArray.size();
                                    int i2 = 0;
                                    VideoInfo videoInfo;
                                    while (true) {
                                        if (i2 >= size) {
                                            videoInfo = null;
                                            break;
                                        }
                                        sparseArray.keyAt(i2);
                                        videoInfo = sparseArray.valueAt(i2);
                                        if (Boolean.valueOf(videoInfo.getResolution() == resolution3).booleanValue()) {
                                            break;
                                        }
                                        i2++;
                                    }
                                    if (videoInfo != null) {
                                        num = Integer.valueOf(videoInfo.mBitrate);
                                    }
                                }
                                Double speed = VideoPreloadDataLoader.lastNetworkSpeed;
                                // The preload loader's last speed is cut to an int, and 0 is sent
                                // when no speed has been recorded.
                                int internetSpeed = speed != null ? (int) speed.doubleValue() : 0;
                                // A missing cost_time counts as 0; the long value is cut to an int
                                // for the duration field.
                                long j = event.optLong("cost_time", 0L);
                                if (videoLogListener != null) {
                                    int i3 = (int) j;
                                    int bitrate = num != null ? num.intValue() : 0;
                                    if (resolution3 != null) {
                                        resolution2 = resolution3;
                                    } else {
                                        resolution2 = Resolution.Undefine;
                                    }
                                    VideoLogParams videoLogParams = (VideoLogParams) videoLogListener;
                                    TrackEvent blockEvent = TrackEvent.create("video_block");
                                    blockEvent.putString("video_id", videoId);
                                    blockEvent.putInt("duration", i3);
                                    blockEvent.putInt("internet_speed", internetSpeed);
                                    blockEvent.putInt("video_bitrate", bitrate);
                                    blockEvent.params.merge(videoLogParams.logParams);
                                    blockEvent.putString("video_type", videoLogParams.videoType);
                                    Number resolutionHeight = AppUtils.getResolutionHeight(resolution2);
                                    if (resolutionHeight != null) {
                                        blockEvent.putInt("video_resolution", resolutionHeight.intValue());
                                    }
                                    Logger.d("SolutionVideoDetailPresenter", blockEvent.toString());
                                    TrackHandler track = videoLogParams.host;
                                    // Unlike logPlayEnd, there is no fallback to the default
                                    // reporter here: without a host the block event is not sent.
                                    if (track != null) {
                                        EventReporter.report(track, blockEvent);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                session.equals("videoplayer_oneerror");
            }
        }
    }

    /**
     * Handles only key-down presses while videoContext.b(this) returns true and the config has
     * autoPlay set. Volume up steps the music volume by +1 and volume down by -1. Returning true
     * consumes the press; every other case returns false so the key is handled as usual.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VideoContext videoContext = VideoContext.a(getContext());
        if (videoContext.b(this)) {
            if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && mConfig.autoPlay) {
                        adjustVolume(-1);
                        return true;
                    }
                } else if (mConfig.autoPlay) {
                    adjustVolume(1);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the bound config; the inner listener reads the video model through it.
     */
    public final VideoConfig getMConfig() {
        return mConfig;
    }

    public final void setMConfig(VideoConfig config) {
        mConfig = config;
    }

    /**
     * The caller must pass a VideoLogParams, since each use casts to it.
     */
    public final void setVideoLogListener(PanelCallback listener) {
        videoLogListener = listener;
    }

    public final void setVideoPauseListener(Function0<Unit> listener) {
        videoPauseListener = listener;
    }

    /**
     * The caller must pass a VideoPlayPresenter, since each use casts to it.
     */
    public final void setVideoPlayListener(PanelObserver listener) {
        videoPlayListener = listener;
    }

    /** Told when this view is attached to or detached from its window; null for none. */
    public View.OnAttachStateChangeListener attachListener;

    /** Replaces the attach listener; null removes it. */
    public final void setAttachListener(View.OnAttachStateChangeListener listener) {
        // The previous listener is detached first, so at most one listener set through this method
        // is attached at a time.
        if (attachListener != null) {
            removeOnAttachStateChangeListener(attachListener);
        }
        attachListener = listener;
        if (listener != null) {
            addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Player callbacks for this view's entity. The private rendered flag records whether rendering
     * started in the current play, so onPreVideoRelease logs the play end only after a render.
     * onVideoCompleted logs it itself and resets the flag, so a completed video is not logged
     * twice.
     */
    public final class PlayerListenerImpl extends EmptyPlayerListener {
        private boolean rendered;

        @Override
        public void onBufferEnd(PlayerContext playerContext, PlayEntity playEntity) {

        }

        /**
         * Acts only for the entity currently set on the view, so the release of an older entity
         * leaves the listeners in place. It reverses the registrations made in play(), and with a
         * presenter present queues VideoRecordTask on the background executor.
         */
        @Override
        public void onVideoReleased(PlayerContext playerContext, PlayEntity playEntity) {
            if (playEntity == LegendVideoView.this.getPlayEntity()) {
                LegendVideoView.this.unregisterVideoPlayListener(this);
                LegendVideoView.this.unregisterVideoPlayListener(playerThread);
                LegendVideoView.this.unregisterVideoPlayListener(VideoPreloadDataLoader.INSTANCE);
                LegendVideoView.this.unbindLifecycle();
                if (playerContext != null && videoPlayListener != null) {
                    VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
                    ExecutorHub.INSTANCE.getBackground().submit(VideoRecordTask.INSTANCE);
                }
            }
        }

        /**
         * A retry is reported to the presenter as a new load start, with an empty id when there is
         * no entity.
         */
        @Override
        public void onVideoRetry(PlayerContext playerContext, PlayEntity playEntity) {
            if (videoPlayListener != null) {
                VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
                String vid = playEntity != null ? playEntity.videoId : null;
                if (vid == null) {
                    vid = "";
                }
                videoPlayPresenter.onVideoLoadStart(vid);
            }
        }

        @Override
        public void onPreparing(PlayerContext playerContext, PlayEntity playEntity) {
        }

        /**
         * Saves the reached position on the entity, or the full duration when completed, and
         * play() logs it later. A release before completion logs the play end only if rendering
         * had started.
         */
        @Override
        public void onPreVideoRelease(PlayerContext playerContext, PlayEntity playEntity) {
            if (playerContext != null) {
                Logger.d("LegendVideoView", "doOnVideoRelease");
                int videoDuration = ((PlayerTask) playerContext).getDuration();
                if (!((PlayerTask) playerContext).isCompleted()) {
                    videoDuration = ((PlayerTask) playerContext).getCurrentPosition();
                }
                if (playEntity != null) {
                    playEntity.lastPlayPosition = videoDuration;
                }
                if (!((PlayerTask) playerContext).isCompleted() && rendered) {
                    LegendVideoView.this.logPlayEnd();
                }
            }
        }

        /**
         * Needs both context and entity. It refreshes currentVideoInfo, sends the stop report and
         * the end events, then clears both render flags so the following release does not log the
         * end again.
         */
        @Override
        public void onVideoCompleted(PlayerContext playerContext, PlayEntity playEntity) {
            if (!(playerContext == null || playEntity == null)) {
                SparseArray<VideoInfo> sparseArray = ((PlayerTask) playerContext).getVideoInfos();
                if (sparseArray != null) {
                    int size = sparseArray.size();
                    int i = 0;
                    VideoInfo obj = null;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        sparseArray.keyAt(i);
                        VideoInfo valueAt = sparseArray.valueAt(i);
                        if (Boolean.valueOf(valueAt.getResolution() == ((PlayerTask) playerContext).getResolution()).booleanValue()) {
                            obj = valueAt;
                            break;
                        }
                        i++;
                    }
                    if (obj != null) {
                        currentVideoInfo = obj;
                    }
                }
                LegendVideoView.this.reportVideoStop(playerContext, playEntity);
                LegendVideoView.this.logPlayEnd();
                rendered = false;
                render_start = false;
            }
        }

        /**
         * Only refreshes currentVideoInfo for the player's resolution. The callback's own
         * resolution argument is not read, and without a context or list nothing changes.
         */
        @Override
        public void onResolutionChanged(PlayerContext playerContext, PlayEntity playEntity, Resolution resolution, boolean via) {
            if (playerContext != null) {
                SparseArray<VideoInfo> sparseArray = ((PlayerTask) playerContext).getVideoInfos();
                if (sparseArray != null) {
                    int size = sparseArray.size();
                    int i = 0;
                    VideoInfo obj = null;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        sparseArray.keyAt(i);
                        VideoInfo valueAt = sparseArray.valueAt(i);
                        if (Boolean.valueOf(valueAt.getResolution() == ((PlayerTask) playerContext).getResolution()).booleanValue()) {
                            obj = valueAt;
                            break;
                        }
                        i++;
                    }
                    if (obj != null) {
                        currentVideoInfo = obj;
                    }
                }
            }
        }

        @Override
        public void onBufferingUpdate(PlayerContext playerContext, PlayEntity playEntity, int bufferTime) {
        }

        /**
         * After a muted start, the first frame pauses playback, unmutes and leaves needPlay for
         * the next play() to report. Otherwise the start is reported now. Both flags are set
         * before either path.
         */
        @Override
        public void onRenderStart(PlayerContext playerContext, PlayEntity playEntity) {
            Logger.i("LegendVideoView", "onRenderStart");
            rendered = true;
            render_start = true;
            if (needMuteWhenPlayStart) {
                LegendVideoView.this.pause();
                LegendVideoView.this.setMute(false);
                needMuteWhenPlayStart = false;
                needPlay = true;
            } else {
                LegendVideoView.this.reportVideoStart(playerContext);
            }
        }

        /**
         * The pending switch is cleared on the first prepare even when the player cannot switch to
         * Auto, so it is tried only once.
         */
        @Override
        public void onPrepared(PlayerContext playerContext, PlayEntity playEntity) {
            Logger.i("LegendVideoView", "onPrepared");
            if (pendingAutoSwitch) {
                pendingAutoSwitch = false;
                if (playerContext != null && ((PlayerTask) playerContext).canSwitchToAuto()) {
                    Logger.i("LegendVideoView", "switch to auto when prepared");
                    LegendVideoView.this.setResolution(Resolution.Auto, false);
                }
            }
        }

        @Override
        public void onVideoStatusException(PlayerContext playerContext, PlayEntity playEntity, int errorStatus) {
            Logger.w("LegendVideoView", "onVideoStatusException status = " + errorStatus + "  config = " + LegendVideoView.this.getMConfig());
            if (videoPlayListener != null) {
                ((VideoPlayPresenter) videoPlayListener).onPlayStatusError(errorStatus);
            }
        }

        /**
         * Needs both context and entity. State 2 is handled as a pause: it sends the stop report,
         * marks hasPaused, logs video_pause and runs the pause callback. Every state change then
         * refreshes currentVideoInfo.
         */
        @Override
        public void onPlaybackStateChanged(PlayerContext playerContext, PlayEntity playEntity, int state) {
            if (!(playerContext == null || playEntity == null)) {
                String vid;
                VideoRef videoRef;
                VideoModel videoModel = LegendVideoView.this.getMConfig().videoModel;
                if (videoModel == null || (videoRef = videoModel.getVideoRef()) == null || (vid = videoRef.mVideoId) == null) {
                    vid = "";
                }
                if (state == 2) {
                    // The stop report also stores the resume position, so pausing saves the place
                    // to resume from.
                    LegendVideoView.this.reportVideoStop(playerContext, playEntity);
                    hasPaused = true;
                    Logger.d("LegendVideoView", "video pause");
                    if (videoLogListener != null) {
                        VideoLogParams videoLogParams = (VideoLogParams) videoLogListener;
                        TrackEvent create = TrackEvent.create("video_pause");
                        create.params.merge(videoLogParams.logParams);
                        create.putString("video_type", videoLogParams.videoType);
                        create.putString("video_id", vid);
                        EventReporter.report(videoLogParams.host, create);
                    }
                    if (videoPauseListener != null) {
                        videoPauseListener.invoke();
                    }
                }
                SparseArray<VideoInfo> sparseArray = ((PlayerTask) playerContext).getVideoInfos();
                if (sparseArray != null) {
                    int size = sparseArray.size();
                    int i = 0;
                    VideoInfo obj = null;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        sparseArray.keyAt(i);
                        VideoInfo valueAt = sparseArray.valueAt(i);
                        if (Boolean.valueOf(valueAt.getResolution() == ((PlayerTask) playerContext).getResolution()).booleanValue()) {
                            obj = valueAt;
                            break;
                        }
                        i++;
                    }
                    if (obj != null) {
                        currentVideoInfo = obj;
                    }
                }
            }
        }

        @Override
        public void onBufferStart(PlayerContext playerContext, PlayEntity playEntity) {
        }

        @Override
        public void onStreamChanged(PlayerContext playerContext, PlayEntity playEntity, boolean changed) {
        }

        /**
         * Starting playback notifies the presenter of a load start, with an empty id when there is
         * no entity.
         */
        @Override
        public void onVideoPlay(PlayerContext playerContext, PlayEntity playEntity) {
            if (videoPlayListener != null) {
                VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
                String vid = playEntity != null ? playEntity.videoId : null;
                if (vid == null) {
                    vid = "";
                }
                videoPlayPresenter.onVideoLoadStart(vid);
            }
        }

        @Override
        public void onFocusChanged(PlayerContext playerContext, PlayEntity playEntity, boolean markedAsFocused) {
        }

        /**
         * Command 100012 notifies the presenter of a load start and calls play() again. Every
         * command, with its params, is logged, and false is always returned.
         */
        @Override
        public boolean onExecCommand(PlayerContext playerContext, PlayEntity playEntity, CommandInfo commandInfo) {
            if (commandInfo != null && ((PlayerCommand) commandInfo).command == 100012) {
                if (videoPlayListener != null) {
                    VideoPlayPresenter videoPlayPresenter = (VideoPlayPresenter) videoPlayListener;
                    String vid = playEntity != null ? playEntity.videoId : null;
                    if (vid == null) {
                        vid = "";
                    }
                    videoPlayPresenter.onVideoLoadStart(vid);
                }
                LegendVideoView.this.play();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("onExecCommand  command = ");
            sb.append(commandInfo != null ? Integer.valueOf(((PlayerCommand) commandInfo).command) : null);
            sb.append(", command params = ");
            sb.append(commandInfo != null ? ((PlayerCommand) commandInfo).params : null);
            Logger.i("LegendVideoView", sb.toString());
            return false;
        }
    }

    /**
     * Headset listener registered while the view is resumed; HeadsetMonitor calls its view back
     * on a disconnect.
     */
    public static final class HeadsetCallback implements HeadsetListener {
        public final LegendVideoView videoView;

        public HeadsetCallback(LegendVideoView videoView) {
            this.videoView = videoView;
        }
    }
}
