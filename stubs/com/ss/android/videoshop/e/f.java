package com.ss.android.videoshop.e;

/** Stand-in for the video player framework's full-screen change event; a() is true in full screen. */
public class f extends com.ss.android.videoshop.event.DualFlagEvent {
    public f(boolean fullscreen) {
        super(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_FULLSCREEN_CHANGE, fullscreen);
    }

    public boolean a() {
        return isFullscreen();
    }
}
