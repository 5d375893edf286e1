package com.ss.android.videoshop.api;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the player a layer talks to. */
public interface VideoPlayer {
    AudioController getAudioController();

    AudioController getMediaController();
}
