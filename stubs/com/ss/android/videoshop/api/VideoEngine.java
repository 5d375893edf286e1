package com.ss.android.videoshop.api;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the engine as listeners see it. */
public interface VideoEngine {
    long getCurrentPosition();

    long getDuration();
}
