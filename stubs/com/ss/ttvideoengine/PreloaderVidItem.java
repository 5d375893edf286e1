package com.ss.ttvideoengine;

/** Stand-in for a preload task of a video id. */
public class PreloaderVidItem {
    public final String videoId;
    public final Resolution resolution;
    public final long preloadSize;
    public PreloaderVidItemListener mListener;
    IPreLoaderItemCallBackListener callBackListener;

    public PreloaderVidItem(String videoId, Resolution resolution, long preloadSize, boolean isH265) {
        this.videoId = videoId;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }
}
