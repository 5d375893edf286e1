package com.ss.android.videoshop.a.a;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the media view's visibility listener: an invisible view pauses. */
public class b_2 {
    public void a(SimpleMediaView mediaView, boolean visible) {
        if (mediaView != null && !visible && mediaView.i()) {
            mediaView.j();
        }
    }
}
