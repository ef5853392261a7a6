/*
 * Stand-in for the maker's video player UI SDK: the player listener (also named f.q.b.u.b.f).
 * The player calls the named callbacks; the one-letter callbacks are the same listener's members as the app's
 * EmptyPlayerListener names them, and the stand-in player does not call them.
 */
package app.media.player.video.api;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.Error;

import app.media.player.video.command.CommandInfo;
import app.media.player.video.entity.PlayEntity;

/** Told of a player's events: the player's state, what is playing, and the event's values. */
public interface VideoPlayListener {
    default void onPreparing(PlayerContext player, PlayEntity entity) {
    }

    default void onPrepared(PlayerContext player, PlayEntity entity) {
    }

    default void onRenderStart(PlayerContext player, PlayEntity entity) {
    }

    default void onVideoPlay(PlayerContext player, PlayEntity entity) {
    }

    default void onVideoRetry(PlayerContext player, PlayEntity entity) {
    }

    /** state: 0 stopped, 1 playing, 2 paused, 3 error. */
    default void onPlaybackStateChanged(PlayerContext player, PlayEntity entity, int state) {
    }

    default void onPause(PlayerContext player, PlayEntity entity) {
    }

    default void onBufferStart(PlayerContext player, PlayEntity entity) {
    }

    /** percent: how much of the video is buffered. */
    default void onBufferingUpdate(PlayerContext player, PlayEntity entity, int percent) {
    }

    default void onBufferEnd(PlayerContext player, PlayEntity entity) {
    }

    default void onVideoCompleted(PlayerContext player, PlayEntity entity) {
    }

    default void onPreVideoRelease(PlayerContext player, PlayEntity entity) {
    }

    default void onVideoReleased(PlayerContext player, PlayEntity entity) {
    }

    default void onError(PlayerContext player, PlayEntity entity, Error error) {
    }

    default void onVideoStatusException(PlayerContext player, PlayEntity entity, int status) {
    }

    default void onResolutionChanged(PlayerContext player, PlayEntity entity, Resolution resolution, boolean byUser) {
    }

    default void onStreamChanged(PlayerContext player, PlayEntity entity, boolean changed) {
    }

    default void onFocusChanged(PlayerContext player, PlayEntity entity, boolean focused) {
    }

    /** Offered each command a layer sends; true when the listener took it, so the player does not run it. */
    default boolean onExecCommand(PlayerContext player, PlayEntity entity, CommandInfo command) {
        return false;
    }

    void a(PlayerContext player, PlayEntity entity);

    void a(PlayerContext player, PlayEntity entity, int code);

    void a(PlayerContext player, PlayEntity entity, int code, int extra);

    void a(PlayerContext player, PlayEntity entity, long value);

    void a(PlayerContext player, PlayEntity entity, VideoContext context, boolean flag, int code, boolean flag2, boolean flag3);

    void a(PlayerContext player, PlayEntity entity, Resolution resolution, int code);

    void a(PlayerContext player, PlayEntity entity, Resolution resolution, boolean flag);

    void a(PlayerContext player, PlayEntity entity, Error error);

    void a(PlayerContext player, PlayEntity entity, boolean flag);

    void a(PlayerContext player, PlayEntity entity, boolean flag, int code, boolean flag2, boolean flag3);

    boolean a(PlayerContext player, PlayEntity entity, CommandInfo command);

    boolean a(PlayerContext player, PlayEntity entity, boolean flag, int code, boolean flag2);

    void b(PlayerContext player, PlayEntity entity, int code);

    void b(PlayerContext player, PlayEntity entity, int code, int extra);

    void b(PlayerContext player, PlayEntity entity, long value);

    void b(PlayerContext player, PlayEntity entity, boolean flag);

    void c(PlayerContext player, PlayEntity entity);

    void c(PlayerContext player, PlayEntity entity, int code);

    void c(PlayerContext player, PlayEntity entity, boolean flag);

    void d(PlayerContext player, PlayEntity entity);

    void d(PlayerContext player, PlayEntity entity, int code);

    void e(PlayerContext player, PlayEntity entity);

    void e(PlayerContext player, PlayEntity entity, int code);

    void f(PlayerContext player, PlayEntity entity);

    void f(PlayerContext player, PlayEntity entity, int code);

    void g(PlayerContext player, PlayEntity entity, int code);

    void h(PlayerContext player, PlayEntity entity);

    void i(PlayerContext player, PlayEntity entity);

    void j(PlayerContext player, PlayEntity entity);

    void k(PlayerContext player, PlayEntity entity);

    void l(PlayerContext player, PlayEntity entity);

    void m(PlayerContext player, PlayEntity entity);

    void n(PlayerContext player, PlayEntity entity);
}
