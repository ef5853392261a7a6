/*
 * Stand-in for the maker's video player UI SDK: the player view (a layer host media view). It is a renderer
 * stand-in: it takes the play entity and the layers' commands and reports the state changes a player reports
 * (prepared, first frame, playing, paused, progress, completed, released) to its listeners and layers, with the
 * position running on the clock; it decodes and shows no video.
 */
package app.media.player.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.media.player.video.api.DefaultVideoController;
import app.media.player.video.api.IVideoEngineFactory;
import app.media.player.video.api.PlayUrlConstructor;
import app.media.player.video.api.PlayerContext;
import app.media.player.video.api.VideoPlayConfiger;
import app.media.player.video.api.VideoPlayListener;
import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.command.CommandInfo;
import app.media.player.video.command.PlayerCommand;
import app.media.player.video.command.ResolutionRequest;
import app.media.player.video.entity.PlayEntity;
import app.media.player.video.event.FullScreenEvent;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.event.ProgressEvent;
import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.base.BaseVideoLayer;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.settings.VideoEngineConfig;

/** A player view: plays its play entity, hosts its layers and tells its listeners what happens. */
public class CropBounds extends RelativeLayout implements BaseLayerHost.Callback {
    /** How often the layers get the progress while playing, in ms. */
    private static final long PROGRESS_INTERVAL = 500L;

    private final List<VideoPlayListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::onProgress;
    private final BaseLayerHost layerHost;
    private final DefaultVideoController controller = new DefaultVideoController();
    private PlayerTask playerTask;
    private PlayEntity playEntity;
    private VideoPlayConfiger videoPlayConfiger;
    private IVideoEngineFactory videoEngineFactory;
    private PlayUrlConstructor playUrlConstructor;
    private boolean released = true;
    private boolean mute;
    private int textureLayout;

    public CropBounds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layerHost = new BaseLayerHost(context, this);
        layerHost.callback = this;
    }

    public void setVideoPlayConfiger(VideoPlayConfiger configer) {
        this.videoPlayConfiger = configer;
    }

    public void setVideoEngineFactory(IVideoEngineFactory factory) {
        this.videoEngineFactory = factory;
    }

    public void setPlayUrlConstructor(PlayUrlConstructor constructor) {
        this.playUrlConstructor = constructor;
    }

    public void setPlayEntity(PlayEntity entity) {
        playEntity = entity;
    }

    public PlayEntity getPlayEntity() {
        return playEntity;
    }

    public void registerVideoPlayListener(VideoPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterVideoPlayListener(VideoPlayListener listener) {
        listeners.remove(listener);
    }

    public void addLayers(List<? extends BaseVideoLayer> layers) {
        for (BaseVideoLayer layer : layers) {
            layerHost.addLayer(layer);
        }
    }

    /** Sends event to the layers that take its type. */
    public boolean notifyEvent(LayerEvent event) {
        return layerHost.notifyEvent(event);
    }

    /** The player's state (null before the first play). */
    public PlayerContext getVideoStateInquirer() {
        return playerTask;
    }

    public TTVideoEngine getVideoEngine() {
        return playerTask != null ? playerTask.playerCore.engine : null;
    }

    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPlaying() {
        return playerTask != null && !released && playerTask.isPlaying();
    }

    public boolean isPaused() {
        return playerTask != null && !released && playerTask.isPaused();
    }

    /**
     * Starts the entity (after a release, or the first time), resumes it when paused, replays it when completed.
     * A start reports preparing at once, then prepared, first frame and playing from the main looper.
     */
    public void play() {
        final PlayEntity entity = playEntity;
        if (entity == null) {
            return;
        }
        VideoContext.a(getContext()).setCurrentView(this);
        if (playerTask == null || released || playerTask.getPlayEntity() != entity) {
            start(entity);
            return;
        }
        if (playerTask.isPlaying()) {
            return;
        }
        if (playerTask.isCompleted()) {
            playerTask.seekTo(0L);
        }
        playerTask.start();
        onPlaying(entity);
    }

    private void start(final PlayEntity entity) {
        if (playerTask != null && !released) {
            release();
        }
        final PlayerTask task = new PlayerTask();
        task.load(entity, entity.playbackSettings != null ? entity.playbackSettings.getResolution() : null);
        VideoRef ref = entity.videoModel != null ? entity.videoModel.getVideoRef() : null;
        if (videoPlayConfiger != null && ref != null && !videoPlayConfiger.interceptVideoRef(ref)) {
            VideoInfo info = videoPlayConfiger.selectVideoInfo(ref);
            if (info != null) {
                task.switchResolution(info.getResolution());
            }
        }
        task.playerCore.engine = videoEngineFactory != null
                ? videoEngineFactory.newVideoEngine(getContext(), 0, new VideoEngineConfig(), VideoContext.a(getContext()))
                : new TTVideoEngine(getContext(), 0);
        playerTask = task;
        released = false;
        for (VideoPlayListener listener : listeners) {
            listener.onPreparing(task, entity);
        }
        notifyEvent(new VideoEvent(104));
        handler.post(() -> {
            if (playerTask != task || released) {
                return;
            }
            task.setPrepared();
            for (VideoPlayListener listener : listeners) {
                listener.onPrepared(task, entity);
            }
            notifyEvent(new VideoEvent(111));
            task.start();
            for (VideoPlayListener listener : listeners) {
                listener.onRenderStart(task, entity);
            }
            notifyEvent(new VideoEvent(112));
            for (VideoPlayListener listener : listeners) {
                listener.onVideoPlay(task, entity);
            }
            if (task.isPlaying()) {
                onPlaying(entity);
            }
        });
    }

    private void onPlaying(PlayEntity entity) {
        for (VideoPlayListener listener : listeners) {
            listener.onPlaybackStateChanged(playerTask, entity, 1);
        }
        notifyEvent(new VideoEvent(105));
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void onProgress() {
        PlayerTask task = playerTask;
        if (task == null || released || !task.isPlaying()) {
            return;
        }
        PlayEntity entity = task.getPlayEntity();
        if (task.isCompleted()) {
            task.complete();
            notifyEvent(new ProgressEvent(task.getDuration(), task.getDuration()));
            for (VideoPlayListener listener : listeners) {
                listener.onVideoCompleted(task, entity);
                listener.onPlaybackStateChanged(task, entity, 0);
            }
            notifyEvent(new VideoEvent(102));
            return;
        }
        notifyEvent(new ProgressEvent(task.getCurrentPosition(), task.getDuration()));
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    public void pause() {
        PlayerTask task = playerTask;
        if (task == null || released || !task.isPlaying()) {
            return;
        }
        handler.removeCallbacks(progressTask);
        task.pause();
        for (VideoPlayListener listener : listeners) {
            listener.onPause(task, task.getPlayEntity());
            listener.onPlaybackStateChanged(task, task.getPlayEntity(), 2);
        }
        notifyEvent(new VideoEvent(106));
    }

    /** Stops playing and drops the engine; the next play() starts over. */
    public void release() {
        PlayerTask task = playerTask;
        if (task == null || released) {
            return;
        }
        handler.removeCallbacks(progressTask);
        PlayEntity entity = task.getPlayEntity();
        for (VideoPlayListener listener : listeners) {
            listener.onPreVideoRelease(task, entity);
        }
        task.release();
        if (task.playerCore.engine != null) {
            task.playerCore.engine.stop();
        }
        released = true;
        notifyEvent(new VideoEvent(101));
        for (VideoPlayListener listener : listeners) {
            listener.onVideoReleased(task, entity);
        }
    }

    /** Moves to positionMs, telling the layers the seek started (207) and completed (208). */
    public void seekTo(long positionMs) {
        PlayerTask task = playerTask;
        if (task == null || released) {
            return;
        }
        notifyEvent(new VideoEvent(207, positionMs));
        task.seekTo(positionMs);
        notifyEvent(new VideoEvent(208, positionMs));
        notifyEvent(new ProgressEvent(task.getCurrentPosition(), task.getDuration()));
    }

    /** Plays at resolution (Auto: the player picks); the layers hear of a stream change (117, 0). */
    public void setResolution(Resolution resolution, boolean byUser) {
        PlayerTask task = playerTask;
        if (task == null || resolution == null) {
            return;
        }
        boolean changed = task.switchResolution(resolution);
        for (VideoPlayListener listener : listeners) {
            listener.onResolutionChanged(task, task.getPlayEntity(), task.getResolution(), byUser);
            if (changed) {
                listener.onStreamChanged(task, task.getPlayEntity(), true);
            }
        }
        notifyEvent(new VideoEvent(117, 0));
    }

    public void setFullScreen(boolean fullScreen) {
        if (playerTask == null || playerTask.isFullScreen() == fullScreen) {
            return;
        }
        playerTask.setFullScreen(fullScreen);
        notifyEvent(new FullScreenEvent(fullScreen));
    }

    public void setPlaySpeed(float speed) {
        if (playerTask == null) {
            return;
        }
        playerTask.setSpeed(speed);
        notifyEvent(new VideoEvent(209, speed));
    }

    /** Runs a layer's command, unless a listener takes it first. */
    @Override
    public void execCommand(CommandInfo command) {
        if (command == null) {
            return;
        }
        PlayEntity entity = playEntity;
        for (VideoPlayListener listener : listeners) {
            if (listener.onExecCommand(playerTask, entity, command)) {
                return;
            }
        }
        Object params = command instanceof PlayerCommand ? ((PlayerCommand) command).params : null;
        if (command instanceof ResolutionRequest) {
            setResolution(((ResolutionRequest) command).resolution, ((ResolutionRequest) command).manual);
            return;
        }
        switch (command.getCode()) {
            case 207:
                play();
                break;
            case 208:
                pause();
                break;
            case 209:
                if (params instanceof Number) {
                    seekTo(((Number) params).longValue());
                }
                break;
            case 214:
                seekTo(0L);
                play();
                break;
            case 103:
                setFullScreen(true);
                break;
            case 104:
                setFullScreen(false);
                break;
            case 217:
                if (params instanceof Number) {
                    setPlaySpeed(((Number) params).floatValue());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public PlayerContext getPlayerContext() {
        return playerTask;
    }

    @Override
    public DefaultVideoController getController() {
        return controller;
    }

    @Override
    public ViewGroup getLayerForePlayContainer() {
        return this;
    }

    @Override
    public int getTextureViewWidth() {
        return getWidth();
    }

    @Override
    public int getTextureViewHeight() {
        return getHeight();
    }
}
