/*
 * Stand-in for the maker's video player UI SDK: the factory a player gets its video engine from
 * (also named VideoEngineFactory and f.q.b.u.b.c).
 */
package app.media.player.video.api;

import android.content.Context;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;

import app.media.player.video.settings.VideoEngineConfig;

/** Makes the video engine a player plays with. */
public interface IVideoEngineFactory {
    TTVideoEngine newVideoEngine(Context context, int engineType, VideoEngineConfig config, VideoContext videoContext);
}
