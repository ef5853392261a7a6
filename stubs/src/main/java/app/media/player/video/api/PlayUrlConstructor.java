/*
 * Stand-in for the maker's video player UI SDK: the hook that builds a video's play URL (also named f.q.b.u.b.b).
 */
package app.media.player.video.api;

/** Set on a player to build play URLs; the stand-in plays from the video model's streams. */
public interface PlayUrlConstructor {
}
