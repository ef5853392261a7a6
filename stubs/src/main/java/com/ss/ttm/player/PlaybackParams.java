/*
 * Stand-in for the maker's media player SDK: com.ss.ttm.player.PlaybackParams.
 */
package com.ss.ttm.player;

/** Playback parameters of a player: the speed. */
public class PlaybackParams {
    private float speed = 1.0f;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
