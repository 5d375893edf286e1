package com.ss.ttm.player;

/** Stand-in for the player's playback parameters (speed). */
public class PlaybackParams {
    private float speed = 1f;

    public float getSpeed() {
        return speed;
    }

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
