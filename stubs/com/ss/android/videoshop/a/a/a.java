package com.ss.android.videoshop.a.a;

import com.ss.android.videoshop.context.VideoContext;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a lifecycle handler that may take the back press (a). */
public class a extends a_2 {
    public a(VideoContext context) {
        super(context);
    }

    /** Handles the back press; false lets it through. */
    public boolean a(VideoContext context) {
        return false;
    }
}
