package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  an event carrying a flag. */
public class i extends c_2 {
    private final boolean flag;

    public i(int type, boolean flag) {
        super(type);
        this.flag = flag;
    }

    public boolean a() {
        return flag;
    }
}
