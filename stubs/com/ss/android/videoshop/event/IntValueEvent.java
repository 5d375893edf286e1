package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  an event with a number (buffer percent). */
public class IntValueEvent extends c_2 {
    private final int value;

    public IntValueEvent(int type, int value) {
        super(type);
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
