/*
 * Stand-in for the maker's video player SDK player-state view (the player a play event comes from;
 * com.media.play.core.state.VideoPlayer as the code names it).
 */
package com.media.play.core.state;

/** The playing state a play event is reported with. */
public interface VideoPlayer {
    /** Position of the playback, in milliseconds. */
    int getCurrentPosition();
}
