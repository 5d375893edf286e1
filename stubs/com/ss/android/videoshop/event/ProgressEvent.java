package com.ss.android.videoshop.event;

/** Stand-in for the video player framework's progress event (type 200). */
public class ProgressEvent extends c_2 {
    private final long position;
    private final long duration;

    public ProgressEvent(long position, long duration) {
        super(g.VIDEO_LAYER_EVENT_PROGRESS_CHANGE);
        this.position = position;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
