package com.ss.android.videoshop.a.a;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the default lifecycle handler with no context of its own. */
public class c_2 extends a_2 {
    public c_2() {
        super(null);
    }
}
