package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  a plain event of a type. */
public class BaseEvent extends c_2 {
    public BaseEvent(int type) {
        super(type);
    }
}
