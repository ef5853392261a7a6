/*
 * Stand-in for the maker's video player UI SDK: the host the layers of a player live in (also named f.q.b.u.j.b).
 */
package app.media.player.video.layer.host;

/** The host of a player's layers; BaseLayerHost is the player's own. */
public interface LayerHost {
}
