/*
 * Stand-in for the maker's video player UI SDK: a player's own state, behind PlayerContext (also named
 * f.q.b.u.b.k.g). The stand-in player decodes nothing: the position runs on the clock at the set speed while
 * playing, up to the duration the video model gives.
 */
package app.media.player.video.api.impl;

import android.os.SystemClock;
import android.util.SparseArray;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.media.player.video.api.PlayerContext;
import app.media.player.video.core.PlayerCore;
import app.media.player.video.entity.PlayEntity;

/** The state of one player: what plays, where, at which resolution and speed, and the playback flags. */
public class PlayerTask implements PlayerContext {
    public final PlayerCore playerCore = new PlayerCore();
    private final PlaybackParams playbackParams = new PlaybackParams();
    private final SparseArray<VideoInfo> videoInfos = new SparseArray<>();
    private PlayEntity entity;
    private Resolution userResolution = Resolution.Auto;
    private Resolution playingResolution;
    private long duration;
    private long position;
    private long clockStart;
    private boolean prepared;
    private boolean playing;
    private boolean paused;
    private boolean completed;
    private boolean fullScreen;
    private boolean changing;

    /** Loads entity: its streams (keyed by resolution ordinal - 1), duration and start position; nothing plays. */
    public void load(PlayEntity entity, Resolution resolution) {
        this.entity = entity;
        videoInfos.clear();
        VideoModel model = entity != null ? entity.videoModel : null;
        VideoRef ref = model != null ? model.getVideoRef() : null;
        if (ref != null) {
            for (VideoInfo info : ref.getVideoInfoList()) {
                Resolution r = info.getResolution();
                if (r != Resolution.Undefine && r != Resolution.Auto) {
                    videoInfos.put(r.ordinal() - 1, info);
                }
            }
        }
        duration = ref != null ? ref.mVideoDuration * 1000L : 0L;
        position = entity != null ? Math.max(0L, Math.min(entity.getStartPosition(), duration)) : 0L;
        userResolution = resolution != null ? resolution : Resolution.Auto;
        playingResolution = pickResolution(userResolution);
        prepared = false;
        playing = false;
        paused = false;
        completed = false;
        changing = false;
    }

    /** The stream played for the wanted resolution: that one when the video has it, else the lowest one. */
    private Resolution pickResolution(Resolution wanted) {
        if (wanted != null && videoInfos.get(wanted.ordinal() - 1) != null) {
            return wanted;
        }
        return videoInfos.size() > 0 ? Resolution.values()[videoInfos.keyAt(0) + 1] : null;
    }

    public void setPrepared() {
        prepared = true;
    }

    /** Starts the clock. */
    public void start() {
        if (!playing) {
            clockStart = SystemClock.elapsedRealtime();
            playing = true;
        }
        paused = false;
        completed = false;
    }

    /** Stops the clock where it is. */
    public void pause() {
        position = currentPosition();
        playing = false;
        paused = true;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0L, Math.min(positionMs, duration));
        clockStart = SystemClock.elapsedRealtime();
        completed = false;
    }

    /** Stops the clock at the end. */
    public void complete() {
        position = duration;
        playing = false;
        completed = true;
    }

    public void release() {
        position = currentPosition();
        playing = false;
        prepared = false;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setSpeed(float speed) {
        position = currentPosition();
        clockStart = SystemClock.elapsedRealtime();
        playbackParams.setSpeed(speed);
    }

    /** Switches to the wanted resolution (Auto: the player picks); true when the playing stream changed. */
    public boolean switchResolution(Resolution resolution) {
        changing = true;
        userResolution = resolution;
        Resolution next = pickResolution(resolution);
        boolean changed = next != playingResolution;
        playingResolution = next;
        changing = false;
        return changed;
    }

    private long currentPosition() {
        if (!playing) {
            return position;
        }
        long elapsed = (long) ((SystemClock.elapsedRealtime() - clockStart) * playbackParams.getSpeed());
        return Math.min(position + elapsed, duration);
    }

    public PlayEntity getPlayEntity() {
        return entity;
    }

    /** What plays: the play entity, with its options. */
    public PlayEntity getVideoInfo() {
        return entity;
    }

    /** Whether a guide may be shown over the video now: it is prepared and not completed. */
    public boolean isGuideAllowed() {
        return prepared && !isCompleted();
    }

    public VideoModel getVideoModel() {
        return entity != null ? entity.videoModel : null;
    }

    public SparseArray<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    /** Duration in ms. */
    public int getDuration() {
        return (int) duration;
    }

    /** Same as getDuration(). */
    public int duration() {
        return (int) duration;
    }

    /** Position in ms. */
    public int getCurrentPosition() {
        return (int) currentPosition();
    }

    /** Same as getCurrentPosition(), as a long. */
    public long getPosition() {
        return currentPosition();
    }

    /** Where playback of the entity started, in ms. */
    public long startPosition() {
        return entity != null ? entity.getStartPosition() : 0L;
    }

    /** The resolution of the stream playing. */
    public Resolution getResolution() {
        return playingResolution;
    }

    /** Same as getResolution(). */
    public Resolution getPlayingResolution() {
        return playingResolution;
    }

    /** The resolution asked for (Auto: the player picks). */
    public Resolution getUserResolution() {
        return userResolution;
    }

    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Whether playback reached the end (the clock reports it once the position passes the duration). */
    public boolean isCompleted() {
        return completed || (playing && duration > 0 && currentPosition() >= duration);
    }

    /** Same as isCompleted(). */
    public boolean isPlayCompleted() {
        return isCompleted();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Same as isFullScreen(). */
    public boolean isFullscreen() {
        return fullScreen;
    }

    /** Whether a resolution switch is going on. */
    public boolean isChanging() {
        return changing;
    }

    /** Whether the video has more than one stream to switch between. */
    public boolean isSwitchable() {
        return videoInfos.size() > 1;
    }

    /** Whether the player may pick the resolution itself. */
    public boolean canSwitchToAuto() {
        return isSwitchable();
    }
}
