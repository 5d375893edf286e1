package com.ss.android.videoshop.a;

import android.content.Context;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the factory of a media view's engine. */
public interface d_2 {
    TTVideoEngine a(Context context, int playerType, com.ss.android.videoshop.d.b_2 entity, VideoContext videoContext);
}
