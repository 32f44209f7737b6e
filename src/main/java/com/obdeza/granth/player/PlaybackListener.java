package com.obdeza.granth.player;

/**
 * What the player tells a screen; each screen overrides what it shows.
 */
public class PlaybackListener {

    protected void onPlay(SoundCloudTrack track) {
    }

    protected void onPause() {
    }

    protected void onBufferingStarted() {
    }

    protected void onBufferingEnded() {
    }
}
