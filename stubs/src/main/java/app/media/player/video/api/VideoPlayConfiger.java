/*
 * Stand-in for the maker's video player UI SDK: the hook a player asks which stream of a video to play.
 */
package app.media.player.video.api;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

import app.engine.video.model.info.VideoEventInfo;

/** Picks the stream to play; the intercept calls return true to take over the engine's own handling. */
public interface VideoPlayConfiger {
    boolean interceptEventInfo(VideoEventInfo eventInfo);

    boolean interceptVideoRef(VideoRef videoRef);

    VideoInfo selectVideoInfo(VideoRef videoRef);
}
