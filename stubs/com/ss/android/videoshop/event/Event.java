package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  a video event. */
public interface Event {
    int getType();
}
