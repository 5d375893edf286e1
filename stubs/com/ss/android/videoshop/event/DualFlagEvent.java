package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the full-screen change event. */
public class DualFlagEvent extends c_2 {
    private final boolean fullscreen;

    public DualFlagEvent(int type, boolean fullscreen) {
        super(type);
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }
}
