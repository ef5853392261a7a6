/*
 * Stand-in for the maker's video player UI SDK: the player's state as listeners and layers get it
 * (also named f.q.b.u.b.j); PlayerTask is the player's own.
 */
package app.media.player.video.api;

/** The state of one player, handed to its listeners and layers. */
public interface PlayerContext {
}
