/*
 * Stand-in for the maker's video player UI SDK: the part of a player that holds its video engine.
 */
package app.media.player.video.core;

import com.ss.ttvideoengine.TTVideoEngine;

/** Holds the engine a player plays with (null before the first play). */
public class PlayerCore {
    public TTVideoEngine engine;
}
