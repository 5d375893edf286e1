package com.ss.android.videoshop.api;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the player's mute control. */
public interface AudioController {
    boolean isMuted();

    void setMuted(boolean muted);
}
