package com.ss.android.videoshop.a.a;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the lifecycle handler: pauses the video when the owner pauses, resumes it on resume, releases it on destroy. */
public class a_2 {
    protected VideoContext a;
    private boolean pausedByLifecycle;

    public a_2(VideoContext context) {
        a = context;
    }

    /** On resume. */
    public void c(LifecycleOwner owner, VideoContext context) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            context.e();
        }
    }

    /** On pause. */
    public void d(LifecycleOwner owner, VideoContext context) {
        if (context.i()) {
            pausedByLifecycle = true;
            context.j();
        }
    }

    /** On destroy. */
    public void e(LifecycleOwner owner, VideoContext context) {
        context.n();
    }
}
