package com.ss.ttvideoengine;

/** Stand-in for the preload task listener. */
public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
