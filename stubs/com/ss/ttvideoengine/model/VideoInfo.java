package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

/** Stand-in for one playable stream of a video: its resolution and address. */
public class VideoInfo {
    public final Resolution resolution;
    public final String url;

    public VideoInfo(Resolution resolution, String url) {
        this.resolution = resolution;
        this.url = url;
    }
}
