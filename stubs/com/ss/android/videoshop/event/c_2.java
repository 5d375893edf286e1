package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a plain event of a type. */
public class c_2 implements g {
    private final int type;

    public c_2(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
