/*
 * Stand-in for the maker's video player UI SDK: the debug layer a debug build may add to a player.
 */
package app.media.player.video.layer.debug;

import app.media.player.video.layer.base.BaseVideoLayer;

/** A layer that shows the player's debug information; the stand-in shows none. */
public class VideoDebugLayer extends BaseVideoLayer {
}
