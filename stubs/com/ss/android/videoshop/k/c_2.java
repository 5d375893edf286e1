package com.ss.android.videoshop.k;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  picks the stream of a resolution (by index) from a video model. */
public class c_2 {
    public static VideoInfo a(VideoRef ref, int resolutionIndex) {
        if (ref == null || resolutionIndex < 0 || resolutionIndex >= Resolution.values().length) {
            return null;
        }
        return ref.getVideoInfo(Resolution.values()[resolutionIndex]);
    }
}
