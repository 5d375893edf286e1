package com.ss.android.videoshop.e;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a plain event of a type (second package form). */
public class c_2 extends com.ss.android.videoshop.event.c_2 {
    public c_2(int type) {
        super(type);
    }
}
