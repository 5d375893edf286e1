package com.ss.android.videoshop.a;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the player state seen by layers and listeners. */
public interface n extends com.ss.android.videoshop.api.PlaybackState {
    /** Playing. */
    boolean d();

    /** In full screen. */
    boolean c();

    /** Muted. */
    boolean i();

    /** Sets mute. */
    void a(boolean mute);
}
