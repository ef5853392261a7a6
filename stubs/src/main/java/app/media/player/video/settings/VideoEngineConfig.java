/*
 * Stand-in for the maker's video player UI SDK: the engine options a player hands its engine factory.
 */
package app.media.player.video.settings;

/** Engine options of a player; the stand-in player sets none. */
public class VideoEngineConfig {
}
