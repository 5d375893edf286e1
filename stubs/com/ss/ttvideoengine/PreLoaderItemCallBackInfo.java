package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

/** Stand-in for a preload task report: key 2 done (preloadDataInfo), 3 failed (preloadError). */
public class PreLoaderItemCallBackInfo {
    public static class DataInfo {
        public String mLocalFilePath;
    }

    private final int key;
    public DataInfo preloadDataInfo;
    public Error preloadError;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
