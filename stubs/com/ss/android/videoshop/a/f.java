package com.ss.android.videoshop.a;

import com.bytedance.common.utility.l;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play configurer (which stream of a video model to play). */
public interface f {
    VideoInfo b(VideoRef videoRef);

    boolean a(l.a_2 networkType);

    boolean a(VideoRef videoRef);
}
