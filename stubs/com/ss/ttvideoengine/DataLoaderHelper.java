package com.ss.ttvideoengine;

/** Stand-in for the video engine's data loader records. */
public class DataLoaderHelper {
    public static class DataLoaderTaskProgressInfo {
        public int mTaskType;
        public String mVideoId;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;
    }

    public static class DataLoaderTaskLoadProgress {
    }
}
